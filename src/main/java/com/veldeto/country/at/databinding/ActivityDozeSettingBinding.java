/*
 * Binds activity_doze_setting, whose root is a LinearLayout rather than a ConstraintLayout, so
 * getRoot returns that type. inflate builds the tree from R.layout.activity_doze_setting, and bind
 * resolves eleven required children by ID, three of them plain View instances, then hands them to
 * the private constructor. A missing ID stops bind with an exception, so a returned binding has
 * every field set.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class ActivityDozeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ImageButton vBtnGoBack;

  @NonNull
  public final ConstraintLayout vConBar;

  /**
   * Typed as plain View, so the layout may use any view class under R.id.v_line1, and only base
   * View methods are reachable through this field.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final LinearLayout vLlGoBackContainer;

  @NonNull
  public final LinearLayout vLlSettBackGround;

  @NonNull
  public final LinearLayout vLlSettBettery;

  @NonNull
  public final LinearLayout vLlSettDoz;

  @NonNull
  public final TextView vTvAppTitle;

  private ActivityDozeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout5, @NonNull ImageButton vBtnGoBack,
      @NonNull ConstraintLayout vConBar, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull LinearLayout vLlGoBackContainer,
      @NonNull LinearLayout vLlSettBackGround, @NonNull LinearLayout vLlSettBettery,
      @NonNull LinearLayout vLlSettDoz, @NonNull TextView vTvAppTitle) {
    this.rootView = rootView;
    this.linearLayout5 = linearLayout5;
    this.vBtnGoBack = vBtnGoBack;
    this.vConBar = vConBar;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLlGoBackContainer = vLlGoBackContainer;
    this.vLlSettBackGround = vLlSettBackGround;
    this.vLlSettBettery = vLlSettBettery;
    this.vLlSettDoz = vLlSettDoz;
    this.vTvAppTitle = vTvAppTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDozeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDozeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root even when a parent is
    // given; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.activity_doze_setting, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDozeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so on a break id names the first missing view and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.v_btnGoBack;
      ImageButton vBtnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (vBtnGoBack == null) {
        break missingId;
      }

      id = R.id.v_conBar;
      ConstraintLayout vConBar = ViewBindings.findChildViewById(rootView, id);
      if (vConBar == null) {
        break missingId;
      }

      id = R.id.v_line1;
      // Because the target type is plain View, these three lookups can never fail on type; only
      // the absence of the ID ends bind early.
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_llGoBackContainer;
      LinearLayout vLlGoBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlGoBackContainer == null) {
        break missingId;
      }

      id = R.id.v_ll_sett_back_ground;
      LinearLayout vLlSettBackGround = ViewBindings.findChildViewById(rootView, id);
      if (vLlSettBackGround == null) {
        break missingId;
      }

      id = R.id.v_ll_sett_bettery;
      LinearLayout vLlSettBettery = ViewBindings.findChildViewById(rootView, id);
      if (vLlSettBettery == null) {
        break missingId;
      }

      id = R.id.v_ll_sett_doz;
      LinearLayout vLlSettDoz = ViewBindings.findChildViewById(rootView, id);
      if (vLlSettDoz == null) {
        break missingId;
      }

      id = R.id.v_tvAppTitle;
      TextView vTvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvAppTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the layout's top-level view is not a
      // LinearLayout, this throws ClassCastException after all eleven lookups have passed.
      return new ActivityDozeSettingBinding((LinearLayout) rootView, linearLayout5, vBtnGoBack,
          vConBar, vLine1, vLine2, vLine3, vLlGoBackContainer, vLlSettBackGround, vLlSettBettery,
          vLlSettDoz, vTvAppTitle);
    }
    // For example, with v_ll_sett_doz absent, id equals R.id.v_ll_sett_doz, and the message ends
    // with its resource name in package:id/v_ll_sett_doz form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
