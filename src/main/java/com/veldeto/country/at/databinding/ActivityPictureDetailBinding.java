/*
 * Keeps typed references to the views of the activity_picture_detail layout in final fields for
 * later use by callers. The inflate overloads create the view tree and pass it to bind. bind looks
 * up 32 children by id in a fixed order, takes vContainer from the root itself, and then calls the
 * private constructor. A failed lookup breaks out of the labelled block before construction, and
 * the id of that lookup becomes the text of a NullPointerException. Once built, the object only
 * hands out these references; getRoot returns the root ConstraintLayout.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class ActivityPictureDetailBinding implements ViewBinding {
    /**
     * The same instance as vContainer, since bind passes the one root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final LinearLayout linearLayout6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final Button vBtnCommentPlus;

    @NonNull
    public final Button vBtnSave;

    /**
     * This field is an ImageButton, unlike the three Button fields. ImageButton extends ImageView,
     * not Button, so code written for a Button will not compile against it.
     */
    @NonNull
    public final ImageButton vBtnSend;

    @NonNull
    public final Button vBtnSetBackGround;

    @NonNull
    public final ConstraintLayout vConBar;

    /**
     * Not looked up by id. bind fills it by casting the root, so it is always the object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout vContainer;

    /**
     * The only EditText in this binding. It is a TextView subclass, so text set through the other
     * TextView fields can be handled the same way here.
     */
    @NonNull
    public final EditText vEtComment;

    @NonNull
    public final ImageView vIvComment;

    @NonNull
    public final ImageView vIvLike;

    /**
     * A plain ImageView here, while the zoom screen's binding holds a PhotoView under the same
     * name. Code shared by the two bindings must not assume either type.
     */
    @NonNull
    public final ImageView vIvPictureContent;

    @NonNull
    public final ImageView vIvShare;

    @NonNull
    public final ImageView vIvShareUserProfile;

    @NonNull
    public final LinearLayout vLlBack;

    @NonNull
    public final LinearLayout vLlLike;

    @NonNull
    public final LinearLayout vLlSend;

    @NonNull
    public final LinearLayout vLlShare;

    @NonNull
    public final LinearLayout vLlSpace;

    /**
     * Two separate RecyclerView fields. Each one shows nothing until it has its own layout manager
     * and adapter.
     */
    @NonNull
    public final RecyclerView vRecyclerViewComment;

    @NonNull
    public final RecyclerView vRecyclerViewPicture;

    @NonNull
    public final NestedScrollView vScrollView;

    @NonNull
    public final TextView vTvAppName;

    @NonNull
    public final TextView vTvBack;

    @NonNull
    public final TextView vTvCommentCount;

    @NonNull
    public final TextView vTvLikeCount;

    @NonNull
    public final TextView vTvNickName;

    @NonNull
    public final TextView vTvQnaDate;

    @NonNull
    public final TextView vTvShareCount;

    @NonNull
    public final TextView vTvShareHelp;

    @NonNull
    public final TextView vTvSource;

    @NonNull
    public final TextView vTvSourceHelp;

    /**
     * Only bind calls this, after all lookups have passed, so every field is non-null. Many
     * parameters share a type (eleven TextViews and seven LinearLayouts), so a swapped argument in
     * the call still compiles but binds the wrong view to a field.
     */
    private ActivityPictureDetailBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6,
                                         @NonNull TextView textView7, @NonNull Button vBtnCommentPlus,
                                         @NonNull Button vBtnSave, @NonNull ImageButton vBtnSend,
                                         @NonNull Button vBtnSetBackGround, @NonNull ConstraintLayout vConBar,
                                         @NonNull ConstraintLayout vContainer,
                                         @NonNull EditText vEtComment, @NonNull ImageView vIvComment,
                                         @NonNull ImageView vIvLike, @NonNull ImageView vIvPictureContent,
                                         @NonNull ImageView vIvShare, @NonNull ImageView vIvShareUserProfile,
                                         @NonNull LinearLayout vLlBack, @NonNull LinearLayout vLlLike,
                                         @NonNull LinearLayout vLlSend, @NonNull LinearLayout vLlShare,
                                         @NonNull LinearLayout vLlSpace,
                                         @NonNull RecyclerView vRecyclerViewComment,
                                         @NonNull RecyclerView vRecyclerViewPicture,
                                         @NonNull NestedScrollView vScrollView, @NonNull TextView vTvAppName,
                                         @NonNull TextView vTvBack, @NonNull TextView vTvCommentCount,
                                         @NonNull TextView vTvLikeCount, @NonNull TextView vTvNickName,
                                         @NonNull TextView vTvQnaDate, @NonNull TextView vTvShareCount,
                                         @NonNull TextView vTvShareHelp, @NonNull TextView vTvSource,
                                         @NonNull TextView vTvSourceHelp) {
        this.rootView = rootView;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.textView7 = textView7;
        this.vBtnCommentPlus = vBtnCommentPlus;
        this.vBtnSave = vBtnSave;
        this.vBtnSend = vBtnSend;
        this.vBtnSetBackGround = vBtnSetBackGround;
        this.vConBar = vConBar;
        this.vContainer = vContainer;
        this.vEtComment = vEtComment;
        this.vIvComment = vIvComment;
        this.vIvLike = vIvLike;
        this.vIvPictureContent = vIvPictureContent;
        this.vIvShare = vIvShare;
        this.vIvShareUserProfile = vIvShareUserProfile;
        this.vLlBack = vLlBack;
        this.vLlLike = vLlLike;
        this.vLlSend = vLlSend;
        this.vLlShare = vLlShare;
        this.vLlSpace = vLlSpace;
        this.vRecyclerViewComment = vRecyclerViewComment;
        this.vRecyclerViewPicture = vRecyclerViewPicture;
        this.vScrollView = vScrollView;
        this.vTvAppName = vTvAppName;
        this.vTvBack = vTvBack;
        this.vTvCommentCount = vTvCommentCount;
        this.vTvLikeCount = vTvLikeCount;
        this.vTvNickName = vTvNickName;
        this.vTvQnaDate = vTvQnaDate;
        this.vTvShareCount = vTvShareCount;
        this.vTvShareHelp = vTvShareHelp;
        this.vTvSource = vTvSource;
        this.vTvSourceHelp = vTvSourceHelp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root view gets no layout params from a container until the caller adds
     * it.
     */
    @NonNull
    public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPictureDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that layout params are resolved against parent without adding
        // the view yet. The view is added afterwards by addView only if attachToParent is true,
        // and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_picture_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPictureDetailBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so at a break it holds exactly the id that was not
        // found.
        int id;
        missingId: {
            // The lookups run in this order, and only the first missing child is reported. If
            // linearLayout5 and v_tvSource are both absent, the message names linearLayout5.
            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.v_btnCommentPlus;
            Button vBtnCommentPlus = ViewBindings.findChildViewById(rootView, id);
            if (vBtnCommentPlus == null) {
                break missingId;
            }

            id = R.id.v_btnSave;
            Button vBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (vBtnSave == null) {
                break missingId;
            }

            id = R.id.v_btnSend;
            // The lookup returns whatever type the variable asks for. If the view under v_btnSend
            // is not an ImageButton, this assignment throws ClassCastException rather than the
            // NullPointerException below.
            ImageButton vBtnSend = ViewBindings.findChildViewById(rootView, id);
            if (vBtnSend == null) {
                break missingId;
            }

            id = R.id.v_btnSetBackGround;
            Button vBtnSetBackGround = ViewBindings.findChildViewById(rootView, id);
            if (vBtnSetBackGround == null) {
                break missingId;
            }

            id = R.id.v_conBar;
            ConstraintLayout vConBar = ViewBindings.findChildViewById(rootView, id);
            if (vConBar == null) {
                break missingId;
            }

            // The cast comes in the middle of the sequence. A root that is not a ConstraintLayout
            // therefore fails here with ClassCastException only after the first eight lookups
            // pass; if linearLayout5 is missing, the NullPointerException is thrown first.
            ConstraintLayout vContainer = (ConstraintLayout) rootView;

            id = R.id.v_etComment;
            EditText vEtComment = ViewBindings.findChildViewById(rootView, id);
            if (vEtComment == null) {
                break missingId;
            }

            id = R.id.v_ivComment;
            ImageView vIvComment = ViewBindings.findChildViewById(rootView, id);
            if (vIvComment == null) {
                break missingId;
            }

            id = R.id.v_ivLike;
            ImageView vIvLike = ViewBindings.findChildViewById(rootView, id);
            if (vIvLike == null) {
                break missingId;
            }

            id = R.id.v_ivPictureContent;
            ImageView vIvPictureContent = ViewBindings.findChildViewById(rootView, id);
            if (vIvPictureContent == null) {
                break missingId;
            }

            id = R.id.v_ivShare;
            ImageView vIvShare = ViewBindings.findChildViewById(rootView, id);
            if (vIvShare == null) {
                break missingId;
            }

            id = R.id.v_ivShareUserProfile;
            ImageView vIvShareUserProfile = ViewBindings.findChildViewById(rootView, id);
            if (vIvShareUserProfile == null) {
                break missingId;
            }

            id = R.id.v_llBack;
            LinearLayout vLlBack = ViewBindings.findChildViewById(rootView, id);
            if (vLlBack == null) {
                break missingId;
            }

            id = R.id.v_llLike;
            LinearLayout vLlLike = ViewBindings.findChildViewById(rootView, id);
            if (vLlLike == null) {
                break missingId;
            }

            id = R.id.v_llSend;
            LinearLayout vLlSend = ViewBindings.findChildViewById(rootView, id);
            if (vLlSend == null) {
                break missingId;
            }

            id = R.id.v_llShare;
            LinearLayout vLlShare = ViewBindings.findChildViewById(rootView, id);
            if (vLlShare == null) {
                break missingId;
            }

            id = R.id.v_llSpace;
            LinearLayout vLlSpace = ViewBindings.findChildViewById(rootView, id);
            if (vLlSpace == null) {
                break missingId;
            }

            id = R.id.v_recyclerViewComment;
            RecyclerView vRecyclerViewComment = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerViewComment == null) {
                break missingId;
            }

            id = R.id.v_recyclerViewPicture;
            RecyclerView vRecyclerViewPicture = ViewBindings.findChildViewById(rootView, id);
            if (vRecyclerViewPicture == null) {
                break missingId;
            }

            // NestedScrollView comes from androidx.core, not android.widget, so a layout using the
            // framework ScrollView under v_scrollView fails this assignment with
            // ClassCastException.
            id = R.id.v_scrollView;
            NestedScrollView vScrollView = ViewBindings.findChildViewById(rootView, id);
            if (vScrollView == null) {
                break missingId;
            }

            id = R.id.v_tvAppName;
            TextView vTvAppName = ViewBindings.findChildViewById(rootView, id);
            if (vTvAppName == null) {
                break missingId;
            }

            id = R.id.v_tvBack;
            TextView vTvBack = ViewBindings.findChildViewById(rootView, id);
            if (vTvBack == null) {
                break missingId;
            }

            id = R.id.v_tvCommentCount;
            TextView vTvCommentCount = ViewBindings.findChildViewById(rootView, id);
            if (vTvCommentCount == null) {
                break missingId;
            }

            id = R.id.v_tvLikeCount;
            TextView vTvLikeCount = ViewBindings.findChildViewById(rootView, id);
            if (vTvLikeCount == null) {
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

            id = R.id.v_tvShareCount;
            TextView vTvShareCount = ViewBindings.findChildViewById(rootView, id);
            if (vTvShareCount == null) {
                break missingId;
            }

            id = R.id.v_tvShareHelp;
            TextView vTvShareHelp = ViewBindings.findChildViewById(rootView, id);
            if (vTvShareHelp == null) {
                break missingId;
            }

            id = R.id.v_tvSource;
            TextView vTvSource = ViewBindings.findChildViewById(rootView, id);
            if (vTvSource == null) {
                break missingId;
            }

            id = R.id.v_tvSourceHelp;
            TextView vTvSourceHelp = ViewBindings.findChildViewById(rootView, id);
            if (vTvSourceHelp == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, so the rootView and vContainer fields
            // refer to one object.
            return new ActivityPictureDetailBinding((ConstraintLayout) rootView, linearLayout5,
                    linearLayout6, textView7, vBtnCommentPlus, vBtnSave, vBtnSend, vBtnSetBackGround,
                    vConBar, vContainer, vEtComment, vIvComment, vIvLike, vIvPictureContent, vIvShare,
                    vIvShareUserProfile, vLlBack, vLlLike, vLlSend, vLlShare, vLlSpace,
                    vRecyclerViewComment, vRecyclerViewPicture, vScrollView, vTvAppName, vTvBack,
                    vTvCommentCount, vTvLikeCount, vTvNickName, vTvQnaDate, vTvShareCount,
                    vTvShareHelp, vTvSource, vTvSourceHelp);
        }
        // Reached only through a break. For example, if every view up to v_llSend is present but
        // v_llShare is absent, id holds R.id.v_llShare, and getResourceName turns it into the full
        // package:type/name string used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
