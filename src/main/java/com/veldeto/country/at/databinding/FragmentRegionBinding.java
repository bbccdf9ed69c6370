/*
 * Inflates or binds the fragment_region layout. It holds a FrameLayout root and eight children:
 * two LinearLayouts, two ConstraintLayouts, two RecyclerViews, an ImageView and a TextView. Both
 * inflate overloads create the view unattached, optionally add it to the parent, and pass it to
 * bind. bind looks up all eight children in a fixed order and builds the binding only if each is
 * found. Otherwise it throws a NullPointerException naming the first id that failed.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

/**
 * Wraps XML-based resources with a View.
 */
public final class FragmentRegionBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout linearLayout12;

    @NonNull
    public final ConstraintLayout vClRegionChildRoot;

    @NonNull
    public final ConstraintLayout vClRegionRoot;

    @NonNull
    public final ImageView vIvBack;

    @NonNull
    public final LinearLayout vLlBack;

    @NonNull
    public final RecyclerView vRecyclerView;

    @NonNull
    public final RecyclerView vRecyclerViewRegionChild;

    @NonNull
    public final TextView vTvRegionName;

    /**
     * Private, so each instance has passed every null check in bind.
     */
    private FragmentRegionBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout linearLayout12,
            @NonNull ConstraintLayout vClRegionChildRoot,
            @NonNull ConstraintLayout vClRegionRoot, @NonNull ImageView vIvBack,
            @NonNull LinearLayout vLlBack, @NonNull RecyclerView vRecyclerView,
            @NonNull RecyclerView vRecyclerViewRegionChild, @NonNull TextView vTvRegionName) {
        this.rootView = rootView;
        this.linearLayout12 = linearLayout12;
        this.vClRegionChildRoot = vClRegionChildRoot;
        this.vClRegionRoot = vClRegionRoot;
        this.vIvBack = vIvBack;
        this.vLlBack = vLlBack;
        this.vRecyclerView = vRecyclerView;
        this.vRecyclerViewRegionChild = vRecyclerViewRegionChild;
        this.vTvRegionName = vTvRegionName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no container layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachment off so the returned View is the layout root. parent must be
        // non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRegionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each failed lookup breaks out of this block with id still holding the failing view. For
        // example, if v_recyclerViewRegionChild is absent, the first six lookups succeed, id stays
        // R.id.v_recyclerViewRegionChild, and the thrown message names that id.
        missingId: {
            id = R.id.linearLayout12;
            // findChildViewById searches beneath the root, so each of these ids must belong to a
            // descendant, not to the root itself.
            LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout12 == null) {
                break missingId;
            }

            id = R.id.v_clRegionChildRoot;
            ConstraintLayout vClRegionChildRoot = ViewBindings.findChildViewById(rootView, id);
            if (vClRegionChildRoot == null) {
                break missingId;
            }

            id = R.id.v_clRegionRoot;
            ConstraintLayout vClRegionRoot = ViewBindings.findChildViewById(rootView, id);
            if (vClRegionRoot == null) {
                break missingId;
            }

            id = R.id.v_ivBack;
            ImageView vIvBack = ViewBindings.findChildViewById(rootView, id);
            if (vIvBack == null) {
                break missingId;
            }

            id = R.id.v_llBack;
            LinearLayout vLlBack = ViewBindings.findChildViewById(rootView, id);
            if (vLlBack == null) {
                break missingId;
            }

            // Both RecyclerViews are required, and each has its own id and its own lookup.
            id = R.id.v_recyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            id = R.id.v_recyclerViewRegionChild;
            RecyclerView vRecyclerViewRegionChild = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerViewRegionChild == null) {
                break missingId;
            }

            id = R.id.v_tvRegionName;
            TextView vTvRegionName = ViewBindings.findChildViewById(rootView, id);
            if (vTvRegionName == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeeded. The cast requires the root to be a
            // FrameLayout.
            return new FragmentRegionBinding((FrameLayout) rootView, linearLayout12,
                    vClRegionChildRoot, vClRegionRoot, vIvBack, vLlBack, vRecyclerView,
                    vRecyclerViewRegionChild, vTvRegionName);
        }
        // The numeric id is turned into its resource name so the error identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
