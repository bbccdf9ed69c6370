/*
 * Exposes nine views of the activity_theme layout as final public fields: three ConstraintLayouts,
 * two FrameLayouts, two ImageViews and two LinearLayouts, set once by the constructor. inflate
 * builds the tree and binding from the layout id, and bind wraps a tree that already exists. Each
 * overload without a component passes DataBindingUtil's default component on to the deprecated
 * overload that takes one. Those overloads call inflateInternal or ViewDataBinding's bind with
 * activity_theme.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veldeto.country.at.R;

public abstract class ActivityThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout vConBar;

  @NonNull
  public final ConstraintLayout vConRadioContainer;

  @NonNull
  public final ConstraintLayout vConShowBackground;

  @NonNull
  public final FrameLayout vFlThemeBasic;

  @NonNull
  public final FrameLayout vFlThemeDark;

  @NonNull
  public final ImageView vIvBasicCheck;

  @NonNull
  public final ImageView vIvDarkCheck;

  @NonNull
  public final LinearLayout vLlGoBackContainer;

  @NonNull
  public final LinearLayout vLlShowBar;

  /**
   * Parameters are alphabetical by name, and several views share a type, so swapped arguments
   * still compile. vFlThemeBasic and vFlThemeDark, for example, must not trade places.
   */
  protected ActivityThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vConBar,
      ConstraintLayout vConRadioContainer,
      ConstraintLayout vConShowBackground,
      FrameLayout vFlThemeBasic,
      FrameLayout vFlThemeDark,
      ImageView vIvBasicCheck,
      ImageView vIvDarkCheck,
      LinearLayout vLlGoBackContainer,
      LinearLayout vLlShowBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vConBar = vConBar;
    this.vConRadioContainer = vConRadioContainer;
    this.vConShowBackground = vConShowBackground;
    this.vFlThemeBasic = vFlThemeBasic;
    this.vFlThemeDark = vFlThemeDark;
    this.vIvBasicCheck = vIvBasicCheck;
    this.vIvDarkCheck = vIvDarkCheck;
    this.vLlGoBackContainer = vLlGoBackContainer;
    this.vLlShowBar = vLlShowBar;
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params, and attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, null, false, component);
  }

  public static ActivityThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having come from activity_theme.
    return (ActivityThemeBinding)bind(component, view, R.layout.activity_theme);
  }
}
