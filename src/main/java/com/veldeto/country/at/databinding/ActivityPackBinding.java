/*
 * Keeps typed references to the views of the activity_pack layout, so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind looks
 * up each required child by id, wraps the two included boxes in their own binding objects, then
 * calls the private constructor. A missing child stops construction with a NullPointerException
 * that names its id. The root ConstraintLayout is returned by getRoot and is also exposed as
 * MainContainerYK.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class ActivityPackBinding implements ViewBinding {
    /**
     * The same object as MainContainerYK, because bind passes the one root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout MainContainerYK;

    @NonNull
    public final LinearLayout linearLayout10;

    /**
     * Wraps the included radio_play_box view and is built by ViewMainRadioBoxBinding.bind, so that
     * box's children are reached through this object rather than through fields here.
     */
    @NonNull
    public final ViewMainRadioBoxBinding radioPlayBox;

    @NonNull
    public final ConstraintLayout toolbar;

    /**
     * Wraps tube_play_box in the same way, through TubePlayBoxBinding.bind.
     */
    @NonNull
    public final TubePlayBoxBinding tubePlayBox;

    @NonNull
    public final Button vBtnGoBack;

    @NonNull
    public final LinearLayout vLlAdBanner;

    @NonNull
    public final LinearLayout vLlGoBackContainer;

    @NonNull
    public final RecyclerView vRecyclerView;

    @NonNull
    public final TextView vTvAppTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no field is ever null. The
     * arguments are positional and must follow the order used in that call.
     */
    private ActivityPackBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout MainContainerYK, @NonNull LinearLayout linearLayout10,
                                @NonNull ViewMainRadioBoxBinding radioPlayBox,
                                @NonNull ConstraintLayout toolbar, @NonNull TubePlayBoxBinding tubePlayBox,
                                @NonNull Button vBtnGoBack, @NonNull LinearLayout vLlAdBanner,
                                @NonNull LinearLayout vLlGoBackContainer, @NonNull RecyclerView vRecyclerView,
                                @NonNull TextView vTvAppTitle) {
        this.rootView = rootView;
        this.MainContainerYK = MainContainerYK;
        this.linearLayout10 = linearLayout10;
        this.radioPlayBox = radioPlayBox;
        this.toolbar = toolbar;
        this.tubePlayBox = tubePlayBox;
        this.vBtnGoBack = vBtnGoBack;
        this.vLlAdBanner = vLlAdBanner;
        this.vLlGoBackContainer = vLlGoBackContainer;
        this.vRecyclerView = vRecyclerView;
        this.vTvAppTitle = vTvAppTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root view gets no layout params from a container until the caller
     * adds it somewhere.
     */
    @NonNull
    public static ActivityPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflates against parent with attachToRoot false, so layout params are built for that
        // parent, then attaches through addView only when asked. attachToParent set to true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPackBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so after a break it names the child that was
        // missing.
        int id;
        missingId: {
            // The root is itself the container, and the child lookups search only below it, so it
            // is taken by cast. The cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            ConstraintLayout MainContainerYK = (ConstraintLayout) rootView;

            id = R.id.linearLayout10;
            LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout10 == null) {
                break missingId;
            }

            id = R.id.radio_play_box;
            View radio_play_box = ViewBindings.findChildViewById(rootView, id);
            if (radio_play_box == null) {
                break missingId;
            }
            // Binding the included view checks that box's own children, and it can throw for an id
            // inside the box before the later lookups here run.
            ViewMainRadioBoxBinding binding_radioPlayBox = ViewMainRadioBoxBinding.bind(radio_play_box);

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tube_play_box;
            View tube_play_box = ViewBindings.findChildViewById(rootView, id);
            if (tube_play_box == null) {
                break missingId;
            }
            TubePlayBoxBinding binding_tubePlayBox = TubePlayBoxBinding.bind(tube_play_box);

            id = R.id.v_btnGoBack;
            Button vBtnGoBack = ViewBindings.findChildViewById(rootView, id);
            if (vBtnGoBack == null) {
                break missingId;
            }

            id = R.id.v_llAdBanner;
            LinearLayout vLlAdBanner = ViewBindings.findChildViewById(rootView, id);
            if (vLlAdBanner == null) {
                break missingId;
            }

            id = R.id.v_llGoBackContainer;
            LinearLayout vLlGoBackContainer = ViewBindings.findChildViewById(rootView, id);
            if (vLlGoBackContainer == null) {
                break missingId;
            }

            id = R.id.v_recyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            id = R.id.v_tvAppTitle;
            TextView vTvAppTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTvAppTitle == null) {
                break missingId;
            }

            return new ActivityPackBinding((ConstraintLayout) rootView, MainContainerYK,
                    linearLayout10, binding_radioPlayBox, toolbar, binding_tubePlayBox, vBtnGoBack,
                    vLlAdBanner, vLlGoBackContainer, vRecyclerView, vTvAppTitle);
        }
        // Reached only through a break. For example, if linearLayout10 is found but radio_play_box
        // is not, id still holds R.id.radio_play_box, and the message ends with that entry's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
