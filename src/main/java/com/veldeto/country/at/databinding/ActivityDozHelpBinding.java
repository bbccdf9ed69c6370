/*
 * Binds activity_doz_help to typed fields: inflate builds the tree from
 * R.layout.activity_doz_help, bind looks up ten required children by ID in a fixed order, and the
 * private constructor stores them with the ConstraintLayout root. A missing ID makes bind throw
 * before any instance exists, so every field of a returned binding is non-null.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veldeto.country.at.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDozHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout here, while the activity_chat binding's field of the same name is a
   * ConstraintLayout; each binding follows its own layout, so the two fields are not
   * interchangeable.
   */
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageButton vBtnGoBack;

  @NonNull
  public final Button vBtnSetting;

  @NonNull
  public final LinearLayout vConBar;

  @NonNull
  public final LinearLayout vLlGoBackContainer;

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final ConstraintLayout vToolbar;

  @NonNull
  public final TextView vTvSettingTitle;

  @NonNull
  public final TextView vTvWebWarnMessage;

  @NonNull
  public final ViewPager vViewPager;

  /**
   * Stores views only; all checks happen in bind, its only caller.
   */
  private ActivityDozHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout7, @NonNull ImageButton vBtnGoBack,
      @NonNull Button vBtnSetting, @NonNull LinearLayout vConBar,
      @NonNull LinearLayout vLlGoBackContainer, @NonNull TabLayout vTabLayout,
      @NonNull ConstraintLayout vToolbar, @NonNull TextView vTvSettingTitle,
      @NonNull TextView vTvWebWarnMessage, @NonNull ViewPager vViewPager) {
    this.rootView = rootView;
    this.linearLayout7 = linearLayout7;
    this.vBtnGoBack = vBtnGoBack;
    this.vBtnSetting = vBtnSetting;
    this.vConBar = vConBar;
    this.vLlGoBackContainer = vLlGoBackContainer;
    this.vTabLayout = vTabLayout;
    this.vToolbar = vToolbar;
    this.vTvSettingTitle = vTvSettingTitle;
    this.vTvWebWarnMessage = vTvWebWarnMessage;
    this.vViewPager = vViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDozHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller must place getRoot into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDozHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; the parent, if
    // any, only provides layout params.
    View root = inflater.inflate(R.layout.activity_doz_help, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDozHelpBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the code after the block report exactly which view was
    // missing; lookups after the first failure never run.
    missingId: {
      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.v_btnGoBack;
      ImageButton vBtnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (vBtnGoBack == null) {
        break missingId;
      }

      id = R.id.v_btnSetting;
      Button vBtnSetting = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSetting == null) {
        break missingId;
      }

      id = R.id.v_conBar;
      LinearLayout vConBar = ViewBindings.findChildViewById(rootView, id);
      if (vConBar == null) {
        break missingId;
      }

      id = R.id.v_llGoBackContainer;
      LinearLayout vLlGoBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlGoBackContainer == null) {
        break missingId;
      }

      id = R.id.v_tabLayout;
      // The view under R.id.v_tabLayout must be a material TabLayout; a different class fails the
      // generic cast with ClassCastException rather than the missing-view exception.
      TabLayout vTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayout == null) {
        break missingId;
      }

      id = R.id.v_toolbar;
      ConstraintLayout vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      id = R.id.v_tvSettingTitle;
      TextView vTvSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvSettingTitle == null) {
        break missingId;
      }

      id = R.id.v_tvWebWarnMessage;
      TextView vTvWebWarnMessage = ViewBindings.findChildViewById(rootView, id);
      if (vTvWebWarnMessage == null) {
        break missingId;
      }

      id = R.id.v_viewPager;
      ViewPager vViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vViewPager == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so a layout whose top-level view is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityDozHelpBinding((ConstraintLayout) rootView, linearLayout7, vBtnGoBack,
          vBtnSetting, vConBar, vLlGoBackContainer, vTabLayout, vToolbar, vTvSettingTitle,
          vTvWebWarnMessage, vViewPager);
    }
    // For example, if v_viewPager is absent, id is R.id.v_viewPager, and getResourceName yields a
    // package:id/v_viewPager string that is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
