/*
 * Inflates or binds the fragment_public layout. It exposes the ConstraintLayout root twice, as the
 * root and as vClPublicContainer, along with one RecyclerView. bind needs only the RecyclerView
 * lookup to succeed, because the container comes from casting the root.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class FragmentPublicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout vClPublicContainer;

    @NonNull
    public final RecyclerView vRecyclerView;

    private FragmentPublicBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout vClPublicContainer, @NonNull RecyclerView vRecyclerView) {
        this.rootView = rootView;
        this.vClPublicContainer = vClPublicContainer;
        this.vRecyclerView = vRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPublicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPublicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is attached by hand afterwards, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_public, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPublicBinding bind(@NonNull View rootView) {
        // The container is the root view itself.
        ConstraintLayout vClPublicContainer = (ConstraintLayout) rootView;

        // If this view is missing, bind throws a NullPointerException naming v_recyclerView.
        RecyclerView vRecyclerView = ViewBindings.findChildViewById(rootView, R.id.v_recyclerView);
        if (vRecyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(R.id.v_recyclerView)));
        }

        // getRoot and vClPublicContainer therefore return the same object.
        return new FragmentPublicBinding((ConstraintLayout) rootView, vClPublicContainer,
                vRecyclerView);
    }
}
