/*
 * Inflates or binds the fragment_pack layout, whose LinearLayout root must hold one RecyclerView
 * with id v_recyclerView. Both inflate overloads route through bind, which checks for that child
 * and then builds the binding with its final fields.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

/**
 * Wraps XML-based resources with a View.
 */
public final class FragmentPackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView vRecyclerView;

    private FragmentPackBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView vRecyclerView) {
        this.rootView = rootView;
        this.vRecyclerView = vRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the layout root. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPackBinding bind(@NonNull View rootView) {
        // If the RecyclerView is missing, bind throws a NullPointerException with the resolved
        // resource name instead of returning a partial binding.
        RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, R.id.v_recyclerView);
        if (vRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.v_recyclerView)));
        }

        // rootView must be a LinearLayout, or the cast fails.
        return new FragmentPackBinding((LinearLayout) rootView, vRecyclerView);
    }
}
