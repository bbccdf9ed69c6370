/*
 * Binds a ConstraintLayout-rooted radio box with nine child views found by id: a container, a
 * card, three image views, two LinearLayouts and two text views. The root can be inflated here or
 * passed to bind. bind checks the ids in declaration order and throws for the first one that
 * returns no view, so an instance exists only when all nine are present. The root itself is
 * reached only through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class ViewMainRadioBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root fields in the other files, this is a child found by id; it is not the root,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout vConRadioContainer;

  @NonNull
  public final CardView vCvContainer;

  @NonNull
  public final ImageView vIvRadioBoxFav;

  @NonNull
  public final ImageView vIvRadioBoxIcon;

  @NonNull
  public final ImageView vIvRadioBoxPlay;

  @NonNull
  public final LinearLayout vLlRadioBoxFav;

  @NonNull
  public final LinearLayout vLlRadioBoxPlay;

  @NonNull
  public final TextView vTvRadioBoxSubTitle;

  @NonNull
  public final TextView vTvRadioBoxTitle;

  /**
   * Private, so the only way to get an instance is bind, after all nine views have been found.
   */
  private ViewMainRadioBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vConRadioContainer, @NonNull CardView vCvContainer,
      @NonNull ImageView vIvRadioBoxFav, @NonNull ImageView vIvRadioBoxIcon,
      @NonNull ImageView vIvRadioBoxPlay, @NonNull LinearLayout vLlRadioBoxFav,
      @NonNull LinearLayout vLlRadioBoxPlay, @NonNull TextView vTvRadioBoxSubTitle,
      @NonNull TextView vTvRadioBoxTitle) {
    this.rootView = rootView;
    this.vConRadioContainer = vConRadioContainer;
    this.vCvContainer = vCvContainer;
    this.vIvRadioBoxFav = vIvRadioBoxFav;
    this.vIvRadioBoxIcon = vIvRadioBoxIcon;
    this.vIvRadioBoxPlay = vIvRadioBoxPlay;
    this.vLlRadioBoxFav = vLlRadioBoxFav;
    this.vLlRadioBoxPlay = vLlRadioBoxPlay;
    this.vTvRadioBoxSubTitle = vTvRadioBoxSubTitle;
    this.vTvRadioBoxTitle = vTvRadioBoxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainRadioBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout parameters are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainRadioBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets parent shape the root's layout
    // parameters without adding it.
    View root = inflater.inflate(R.layout.view_main_radio_box, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainRadioBoxBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so that after a break the message below identifies that view.
    int id;
    // Lookups run in the order written, so the first missing id wins: if both v_ivRadioBoxFav
    // (third) and v_tvRadioBoxTitle (ninth) are absent, only v_ivRadioBoxFav is reported.
    missingId: {
      id = R.id.v_conRadioContainer;
      // findChildViewById searches the views under the root; null means this layout has no view
      // with the id.
      ConstraintLayout vConRadioContainer = ViewBindings.findChildViewById(rootView, id);
      if (vConRadioContainer == null) {
        break missingId;
      }

      id = R.id.v_cvContainer;
      CardView vCvContainer = ViewBindings.findChildViewById(rootView, id);
      if (vCvContainer == null) {
        break missingId;
      }

      id = R.id.v_ivRadioBoxFav;
      ImageView vIvRadioBoxFav = ViewBindings.findChildViewById(rootView, id);
      if (vIvRadioBoxFav == null) {
        break missingId;
      }

      id = R.id.v_ivRadioBoxIcon;
      ImageView vIvRadioBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIvRadioBoxIcon == null) {
        break missingId;
      }

      id = R.id.v_ivRadioBoxPlay;
      ImageView vIvRadioBoxPlay = ViewBindings.findChildViewById(rootView, id);
      if (vIvRadioBoxPlay == null) {
        break missingId;
      }

      id = R.id.v_llRadioBoxFav;
      LinearLayout vLlRadioBoxFav = ViewBindings.findChildViewById(rootView, id);
      if (vLlRadioBoxFav == null) {
        break missingId;
      }

      id = R.id.v_llRadioBoxPlay;
      LinearLayout vLlRadioBoxPlay = ViewBindings.findChildViewById(rootView, id);
      if (vLlRadioBoxPlay == null) {
        break missingId;
      }

      id = R.id.v_tvRadioBoxSubTitle;
      TextView vTvRadioBoxSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvRadioBoxSubTitle == null) {
        break missingId;
      }

      id = R.id.v_tvRadioBoxTitle;
      TextView vTvRadioBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvRadioBoxTitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException here instead of a missing-view error.
      return new ViewMainRadioBoxBinding((ConstraintLayout) rootView, vConRadioContainer,
          vCvContainer, vIvRadioBoxFav, vIvRadioBoxIcon, vIvRadioBoxPlay, vLlRadioBoxFav,
          vLlRadioBoxPlay, vTvRadioBoxSubTitle, vTvRadioBoxTitle);
    }
    // The message uses the full resource name, e.g. "com.veldeto.country.at:id/v_ivRadioBoxFav".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
