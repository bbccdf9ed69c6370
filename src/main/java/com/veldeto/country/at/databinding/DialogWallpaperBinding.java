/*
 * Inflates or binds the dialog_wallpaper layout and holds typed references to its ConstraintLayout
 * root and six child views. Both inflate overloads funnel into bind, which looks each child up by
 * id in a fixed order. It builds the instance only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first id not found. The fields are final and set once
 * in the private constructor, so callers read them directly.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

/**
 * Wraps XML-based resources with a View.
 */
public final class DialogWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout9;

    @NonNull
    public final Button vBtnClose;

    @NonNull
    public final Button vBtnOK;

    @NonNull
    public final LinearLayout vLiAd;

    @NonNull
    public final LinearLayout vLiContent;

    @NonNull
    public final TextView vTvMsg;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout linearLayout9, @NonNull Button vBtnClose, @NonNull Button vBtnOK,
            @NonNull LinearLayout vLiAd, @NonNull LinearLayout vLiContent,
            @NonNull TextView vTvMsg) {
        this.rootView = rootView;
        this.linearLayout9 = linearLayout9;
        this.vBtnClose = vBtnClose;
        this.vBtnOK = vBtnOK;
        this.vLiAd = vLiAd;
        this.vLiContent = vLiContent;
        this.vTvMsg = vTvMsg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned View is the layout root
        // rather than the parent. Attaching is then done by hand, which means parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWallpaperBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any failed lookup breaks out of this block and skips the constructor, leaving id set to
        // the view that failed. For example, if v_btnOK is absent, the lookups for linearLayout9
        // and v_btnClose succeed, id stays R.id.v_btnOK, and the message names that id.
        missingId: {
            id = R.id.linearLayout9;
            LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout9 == null) {
                break missingId;
            }

            id = R.id.v_btnClose;
            Button vBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (vBtnClose == null) {
                break missingId;
            }

            id = R.id.v_btnOK;
            Button vBtnOK = ViewBindings.findChildViewById(rootView, id);
            if (vBtnOK == null) {
                break missingId;
            }

            id = R.id.v_liAd;
            LinearLayout vLiAd = ViewBindings.findChildViewById(rootView, id);
            if (vLiAd == null) {
                break missingId;
            }

            id = R.id.v_liContent;
            LinearLayout vLiContent = ViewBindings.findChildViewById(rootView, id);
            if (vLiContent == null) {
                break missingId;
            }

            id = R.id.v_tvMsg;
            TextView vTvMsg = ViewBindings.findChildViewById(rootView, id);
            if (vTvMsg == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The cast fails with
            // ClassCastException if the given root is not a ConstraintLayout.
            return new DialogWallpaperBinding((ConstraintLayout) rootView, linearLayout9, vBtnClose,
                    vBtnOK, vLiAd, vLiContent, vTvMsg);
        }
        // getResourceName turns the numeric id into its resource name so the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
