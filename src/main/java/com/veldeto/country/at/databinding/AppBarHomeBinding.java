/*
 * Gives typed access to the views of the app_bar_home layout, so callers do not have to look each
 * view up by hand. Both inflate methods end in bind, and a caller may also pass an already
 * inflated root to bind directly. bind looks up every required child by id and wraps the
 * radio_play_box child in its own ViewMainRadioBoxBinding. The object is built only after every
 * lookup has succeeded, and the first id that cannot be found ends the call with an exception
 * naming that id. Every field is final and is set once by the private constructor.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

/**
 * The view fields are public and final, and each is non-null after bind returns.
 */
public final class AppBarHomeBinding implements ViewBinding {
  /**
   * The inflated or supplied root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of searching for
   * a child.
   */
  @NonNull
  public final LinearLayout appbarContainer;

  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * A nested binding built from the radio_play_box child, not the raw child view.
   */
  @NonNull
  public final ViewMainRadioBoxBinding radioPlayBox;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final Button vBtnDrawer;

  @NonNull
  public final FrameLayout vFlContentContainer;

  @NonNull
  public final LinearLayout vLlAdBanner;

  @NonNull
  public final LinearLayout vLlBarContainer;

  @NonNull
  public final LinearLayout vLlDrawerContainer;

  @NonNull
  public final LinearLayout vLlSearch;

  @NonNull
  public final LinearLayout vLlSort;

  @NonNull
  public final TabLayout vTabLayout;

  @NonNull
  public final TextView vTvAppTitle;

  @NonNull
  public final TextView vTvSearch;

  @NonNull
  public final ViewPager vVpPager;

  /**
   * Private, so every instance comes from bind with all views already resolved.
   */
  private AppBarHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout appbarContainer,
      @NonNull LinearLayout layoutContainer, @NonNull ViewMainRadioBoxBinding radioPlayBox,
      @NonNull TextView textView8, @NonNull ConstraintLayout toolbar, @NonNull Button vBtnDrawer,
      @NonNull FrameLayout vFlContentContainer, @NonNull LinearLayout vLlAdBanner,
      @NonNull LinearLayout vLlBarContainer, @NonNull LinearLayout vLlDrawerContainer,
      @NonNull LinearLayout vLlSearch, @NonNull LinearLayout vLlSort, @NonNull TabLayout vTabLayout,
      @NonNull TextView vTvAppTitle, @NonNull TextView vTvSearch, @NonNull ViewPager vVpPager) {
    this.rootView = rootView;
    this.appbarContainer = appbarContainer;
    this.layoutContainer = layoutContainer;
    this.radioPlayBox = radioPlayBox;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.vBtnDrawer = vBtnDrawer;
    this.vFlContentContainer = vFlContentContainer;
    this.vLlAdBanner = vLlAdBanner;
    this.vLlBarContainer = vLlBarContainer;
    this.vLlDrawerContainer = vLlDrawerContainer;
    this.vLlSearch = vLlSearch;
    this.vLlSort = vLlSort;
    this.vTabLayout = vTabLayout;
    this.vTvAppTitle = vTvAppTitle;
    this.vTvSearch = vTvSearch;
    this.vVpPager = vVpPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the new view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params here. Attaching
    // happens separately through addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.app_bar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned binding wraps the same root that is now in
    // parent.
    return bind(root);
  }

  @NonNull
  public static AppBarHomeBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block early, skips the return and reaches the failure path with id still
    // holding the lookup that failed.
    missingId: {
      // The root must be a LinearLayout, or this cast throws a ClassCastException before any
      // lookup.
      LinearLayout appbarContainer = (LinearLayout) rootView;

      // id is assigned before every lookup so the failure path can report it. For example, if
      // toolbar is absent, the break happens while id is R.id.toolbar, and the message names that
      // resource.
      id = R.id.layoutContainer;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.radio_play_box;
      View radioPlayBox = ViewBindings.findChildViewById(rootView, id);
      if (radioPlayBox == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside the box and can throw from there, before the
      // later lookups in this method run.
      ViewMainRadioBoxBinding binding_radioPlayBox = ViewMainRadioBoxBinding.bind(radioPlayBox);

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_btnDrawer;
      Button vBtnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDrawer == null) {
        break missingId;
      }

      id = R.id.v_flContentContainer;
      FrameLayout vFlContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vFlContentContainer == null) {
        break missingId;
      }

      id = R.id.v_llAdBanner;
      LinearLayout vLlAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (vLlAdBanner == null) {
        break missingId;
      }

      id = R.id.v_llBarContainer;
      LinearLayout vLlBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlBarContainer == null) {
        break missingId;
      }

      id = R.id.v_llDrawerContainer;
      LinearLayout vLlDrawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlDrawerContainer == null) {
        break missingId;
      }

      id = R.id.v_llSearch;
      LinearLayout vLlSearch = ViewBindings.findChildViewById(rootView, id);
      if (vLlSearch == null) {
        break missingId;
      }

      id = R.id.v_llSort;
      LinearLayout vLlSort = ViewBindings.findChildViewById(rootView, id);
      if (vLlSort == null) {
        break missingId;
      }

      id = R.id.v_tabLayout;
      TabLayout vTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (vTabLayout == null) {
        break missingId;
      }

      id = R.id.v_tvAppTitle;
      TextView vTvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvAppTitle == null) {
        break missingId;
      }

      id = R.id.v_tvSearch;
      TextView vTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (vTvSearch == null) {
        break missingId;
      }

      id = R.id.v_vpPager;
      ViewPager vVpPager = ViewBindings.findChildViewById(rootView, id);
      if (vVpPager == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. rootView is cast again and passed
      // both as the root and as appbarContainer.
      return new AppBarHomeBinding((LinearLayout) rootView, appbarContainer, layoutContainer,
          binding_radioPlayBox, textView8, toolbar, vBtnDrawer, vFlContentContainer, vLlAdBanner,
          vLlBarContainer, vLlDrawerContainer, vLlSearch, vLlSort, vTabLayout, vTvAppTitle,
          vTvSearch, vVpPager);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException rather than a dedicated type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
