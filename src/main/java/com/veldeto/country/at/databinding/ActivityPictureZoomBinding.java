/*
 * Keeps typed references to the views of the activity_picture_zoom layout, where the picture is
 * shown in a PhotoView from the chrisbanes photoview library. The inflate overloads create the
 * view tree, and bind looks up eight children by id in order before calling the private
 * constructor. The first missing child ends bind with a NullPointerException naming its id, so a
 * returned object always has every field set.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityPictureZoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView vIvBack;

    /**
     * Declared as a PhotoView, so the view under v_ivPictureContent must be that class. A plain
     * ImageView there fails the assignment in bind with ClassCastException.
     */
    @NonNull
    public final PhotoView vIvPictureContent;

    @NonNull
    public final LinearLayout vLlActionBar;

    @NonNull
    public final LinearLayout vLlBack;

    @NonNull
    public final LinearLayout vLlDownload;

    @NonNull
    public final LinearLayout vLlWallPaper;

    @NonNull
    public final TextView vTvNickName;

    @NonNull
    public final TextView vTvQnaDate;

    /**
     * Only bind calls this, with arguments in field order. The four LinearLayout parameters share
     * a type, so a swap would compile but bind the wrong view.
     */
    private ActivityPictureZoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView vIvBack,
                                       @NonNull PhotoView vIvPictureContent, @NonNull LinearLayout vLlActionBar,
                                       @NonNull LinearLayout vLlBack, @NonNull LinearLayout vLlDownload,
                                       @NonNull LinearLayout vLlWallPaper, @NonNull TextView vTvNickName,
                                       @NonNull TextView vTvQnaDate) {
        this.rootView = rootView;
        this.vIvBack = vIvBack;
        this.vIvPictureContent = vIvPictureContent;
        this.vLlActionBar = vLlActionBar;
        this.vLlBack = vLlBack;
        this.vLlDownload = vLlDownload;
        this.vLlWallPaper = vLlWallPaper;
        this.vTvNickName = vTvNickName;
        this.vTvQnaDate = vTvQnaDate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPictureZoomBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent layout params until the caller adds it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureZoomBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, and attaching happens through addView only when attachToParent is
        // true. That case requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_picture_zoom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureZoomBinding bind(@NonNull View rootView) {
        // id holds the last id looked up, which lets the code after the block report the one that
        // failed.
        int id;
        missingId: {
            id = R.id.v_ivBack;
            ImageView vIvBack = ViewBindings.findChildViewById(rootView, id);
            if (vIvBack == null) {
                break missingId;
            }

            id = R.id.v_ivPictureContent;
            // The generic lookup takes its type from this variable, so a view of another class
            // under this id throws here before any null check.
            PhotoView vIvPictureContent = ViewBindings.findChildViewById(rootView, id);
            if (vIvPictureContent == null) {
                break missingId;
            }

            id = R.id.v_llActionBar;
            LinearLayout vLlActionBar = ViewBindings.findChildViewById(rootView, id);
            if (vLlActionBar == null) {
                break missingId;
            }

            id = R.id.v_llBack;
            LinearLayout vLlBack = ViewBindings.findChildViewById(rootView, id);
            if (vLlBack == null) {
                break missingId;
            }

            id = R.id.v_llDownload;
            LinearLayout vLlDownload = ViewBindings.findChildViewById(rootView, id);
            if (vLlDownload == null) {
                break missingId;
            }

            id = R.id.v_llWallPaper;
            LinearLayout vLlWallPaper = ViewBindings.findChildViewById(rootView, id);
            if (vLlWallPaper == null) {
                break missingId;
            }

            id = R.id.v_tvNickName;
            TextView vTvNickName = ViewBindings.findChildViewById(rootView, id);
            if (vTvNickName == null) {
                break missingId;
            }

            id = R.id.v_tvQnaDate;
            TextView vTvQnaDate = ViewBindings.findChildViewById(rootView, id);
            if (vTvQnaDate == null) {
                break missingId;
            }

            return new ActivityPictureZoomBinding((ConstraintLayout) rootView, vIvBack,
                    vIvPictureContent, vLlActionBar, vLlBack, vLlDownload, vLlWallPaper, vTvNickName,
                    vTvQnaDate);
        }
        // Reached only through a break. If v_ivBack and v_ivPictureContent are found but
        // v_llActionBar is not, id still holds R.id.v_llActionBar, and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
