/*
 * Wraps a view inflated from the item_picture_left layout and keeps typed references to its save
 * and share buttons, its IconView and its root container. Both inflate overloads end in bind,
 * which resolves each child by id and either returns a binding with every field set or throws, so
 * callers never receive a partly filled instance.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;
import com.veldeto.country.at.lib.IconView;

public final class ItemPictureLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button vBtnSave;

  @NonNull
  public final Button vBtnShare;

  /**
   * Not a separate child: bind assigns the root itself here, so this field and getRoot return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vConPictureContainer;

  @NonNull
  public final IconView vIvIcon;

  private ItemPictureLeftBinding(@NonNull ConstraintLayout rootView, @NonNull Button vBtnSave,
      @NonNull Button vBtnShare, @NonNull ConstraintLayout vConPictureContainer,
      @NonNull IconView vIvIcon) {
    this.rootView = rootView;
    this.vBtnSave = vBtnSave;
    this.vBtnShare = vBtnShare;
    this.vConPictureContainer = vConPictureContainer;
    this.vIvIcon = vIvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; attaching is done by
    // addView below, which throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.item_picture_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureLeftBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.v_btnSave;
      Button vBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSave == null) {
        break missingId;
      }

      id = R.id.v_btnShare;
      Button vBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (vBtnShare == null) {
        break missingId;
      }

      ConstraintLayout vConPictureContainer = (ConstraintLayout) rootView;

      id = R.id.v_ivIcon;
      IconView vIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIvIcon == null) {
        break missingId;
      }

      return new ItemPictureLeftBinding((ConstraintLayout) rootView, vBtnSave, vBtnShare,
          vConPictureContainer, vIvIcon);
    }
    // id still holds the lookup that failed; for example, if v_btnSave is found but v_btnShare is
    // not, the exception message names v_btnShare and v_ivIcon is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
