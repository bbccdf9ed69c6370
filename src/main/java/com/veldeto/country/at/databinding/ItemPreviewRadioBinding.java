/*
 * Wraps a view inflated from the item_preview_radio layout, exposing the root container, an icon
 * FrameLayout and its ImageView, and a LinearLayout holding title and subtitle TextViews.
 * Inflation always ends in bind, which searches five children by id in a fixed order and throws on
 * the first one absent. Because of that check, every field of a constructed binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class ItemPreviewRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind casts the root into this field, so it is identical to the view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout vConPreviewContainer;

  /**
   * A separate view from vIvIcon; both must be present for bind to succeed.
   */
  @NonNull
  public final FrameLayout vFlIconContainer;

  @NonNull
  public final ImageView vIvIcon;

  @NonNull
  public final LinearLayout vLlTextContainer;

  @NonNull
  public final TextView vTvSub;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Private, reached only from bind once all five lookups have succeeded.
   */
  private ItemPreviewRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vConPreviewContainer, @NonNull FrameLayout vFlIconContainer,
      @NonNull ImageView vIvIcon, @NonNull LinearLayout vLlTextContainer, @NonNull TextView vTvSub,
      @NonNull TextView vTvTitle) {
    this.rootView = rootView;
    this.vConPreviewContainer = vConPreviewContainer;
    this.vFlIconContainer = vFlIconContainer;
    this.vIvIcon = vIvIcon;
    this.vLlTextContainer = vLlTextContainer;
    this.vTvSub = vTvSub;
    this.vTvTitle = vTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attach, leaving the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; the root is added by addView below,
    // which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_preview_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewRadioBinding bind(@NonNull View rootView) {
    // Looks up each required child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Cast placed before the first lookup, so a root of the wrong type throws ClassCastException
      // before any missing view is reported.
      ConstraintLayout vConPreviewContainer = (ConstraintLayout) rootView;

      id = R.id.v_flIconContainer;
      FrameLayout vFlIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (vFlIconContainer == null) {
        break missingId;
      }

      id = R.id.v_ivIcon;
      ImageView vIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIvIcon == null) {
        break missingId;
      }

      id = R.id.v_llTextContainer;
      LinearLayout vLlTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlTextContainer == null) {
        break missingId;
      }

      id = R.id.v_tvSub;
      TextView vTvSub = ViewBindings.findChildViewById(rootView, id);
      if (vTvSub == null) {
        break missingId;
      }

      id = R.id.v_tvTitle;
      TextView vTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvTitle == null) {
        break missingId;
      }

      return new ItemPreviewRadioBinding((ConstraintLayout) rootView, vConPreviewContainer,
          vFlIconContainer, vIvIcon, vLlTextContainer, vTvSub, vTvTitle);
    }
    // id is the lookup that broke out; for example, if all views but v_tvSub are present, the
    // message names v_tvSub and v_tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
