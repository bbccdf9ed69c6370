/*
 * Wraps a view inflated from the item_preview_community layout, giving typed access to a profile
 * ImageView, two TextViews for contents and nickname, and the root ConstraintLayout. inflate
 * always routes through bind, which finds each child by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent, so a returned binding has no null
 * fields.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class ItemPreviewCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself in bind, so it is the same ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout vConCommentContainer;

  @NonNull
  public final ImageView vIvProfile;

  @NonNull
  public final TextView vTvContents;

  @NonNull
  public final TextView vTvNickName;

  /**
   * Private, so the only way to obtain an instance is through bind or the inflate methods that
   * call it.
   */
  private ItemPreviewCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vConCommentContainer, @NonNull ImageView vIvProfile,
      @NonNull TextView vTvContents, @NonNull TextView vTvNickName) {
    this.rootView = rootView;
    this.vConCommentContainer = vConCommentContainer;
    this.vIvProfile = vIvProfile;
    this.vTvContents = vTvContents;
    this.vTvNickName = vTvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's layout params; when
    // attachToParent is true the view is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewCommunityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Cast done before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing view is reported.
      ConstraintLayout vConCommentContainer = (ConstraintLayout) rootView;

      id = R.id.v_ivProfile;
      ImageView vIvProfile = ViewBindings.findChildViewById(rootView, id);
      if (vIvProfile == null) {
        break missingId;
      }

      id = R.id.v_tvContents;
      TextView vTvContents = ViewBindings.findChildViewById(rootView, id);
      if (vTvContents == null) {
        break missingId;
      }

      id = R.id.v_tvNickName;
      TextView vTvNickName = ViewBindings.findChildViewById(rootView, id);
      if (vTvNickName == null) {
        break missingId;
      }

      return new ItemPreviewCommunityBinding((ConstraintLayout) rootView, vConCommentContainer,
          vIvProfile, vTvContents, vTvNickName);
    }
    // id names the failed lookup; for example, if v_ivProfile exists but v_tvContents does not,
    // the message names v_tvContents and v_tvNickName is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
