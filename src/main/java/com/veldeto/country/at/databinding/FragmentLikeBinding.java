/*
 * Inflates or binds the fragment_like layout, giving typed access to a button, a RecyclerView and
 * a help TextView under a LinearLayout root. The inflate overloads create the view unattached,
 * optionally add it to the parent, then pass it to bind. bind resolves the three children in order
 * and either builds the binding or throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

/**
 * Wraps XML-based resources with a View.
 */
public final class FragmentLikeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDragChange;

    @NonNull
    public final RecyclerView vRecyclerView;

    @NonNull
    public final TextView vTvHelpText;

    /**
     * Private, so every instance has passed the null checks in bind.
     */
    private FragmentLikeBinding(@NonNull LinearLayout rootView, @NonNull Button btnDragChange,
            @NonNull RecyclerView vRecyclerView, @NonNull TextView vTvHelpText) {
        this.rootView = rootView;
        this.btnDragChange = btnDragChange;
        this.vRecyclerView = vRecyclerView;
        this.vTvHelpText = vTvHelpText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLikeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens after inflation through addView, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_like, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLikeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // A failed lookup breaks out with id still set to the failing view. For instance, a layout
        // lacking v_tvHelpText gets past the first two lookups, and the message names
        // v_tvHelpText.
        missingId: {
            id = R.id.btnDragChange;
            Button btnDragChange = ViewBindings.findChildViewById(rootView, id);
            if (btnDragChange == null) {
                break missingId;
            }

            id = R.id.v_recyclerView;
            RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerView == null) {
                break missingId;
            }

            id = R.id.v_tvHelpText;
            TextView vTvHelpText = ViewBindings.findChildViewById(rootView, id);
            if (vTvHelpText == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new FragmentLikeBinding((LinearLayout) rootView, btnDragChange, vRecyclerView,
                    vTvHelpText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
