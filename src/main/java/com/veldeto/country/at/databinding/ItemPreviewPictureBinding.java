/*
 * Wraps a view inflated from the item_preview_picture layout, holding its root container and one
 * ImageView. Both inflate overloads pass the new root to bind, which finds the ImageView by id and
 * throws a NullPointerException naming it if it is absent, so a returned binding always has both
 * fields set.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class ItemPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout vConPreviewContainer;

  @NonNull
  public final ImageView vIvIcon;

  private ItemPreviewPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vConPreviewContainer, @NonNull ImageView vIvIcon) {
    this.rootView = rootView;
    this.vConPreviewContainer = vConPreviewContainer;
    this.vIvIcon = vIvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes layout params; when attachToParent is true
    // the add happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPictureBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the icon
      // lookup.
      ConstraintLayout vConPreviewContainer = (ConstraintLayout) rootView;

      id = R.id.v_ivIcon;
      ImageView vIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIvIcon == null) {
        break missingId;
      }

      return new ItemPreviewPictureBinding((ConstraintLayout) rootView, vConPreviewContainer,
          vIvIcon);
    }
    // Only v_ivIcon can fail here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
