/*
 * Gives typed access to the six views of the activity_zoom layout, including a ViewPager. It
 * creates that access either by inflating the layout or by attaching to a tree that is already
 * inflated. The overloads without a component fetch DataBindingUtil's default component and
 * forward it to the overloads that take one, which pass R.layout.activity_zoom to ViewDataBinding.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.veldeto.country.at.R;

public abstract class ActivityZoomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vLlActionBar;

  @NonNull
  public final LinearLayout vLlBack;

  @NonNull
  public final TextView vTvPhotoGuide;

  @NonNull
  public final TextView vTvQnaDate;

  @NonNull
  public final TextView vTvTitle;

  @NonNull
  public final ViewPager vVpPager;

  /**
   * A concrete subclass supplies the views it has already found in the tree; the fields are final
   * and are set only here.
   */
  protected ActivityZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vLlActionBar,
      LinearLayout vLlBack,
      TextView vTvPhotoGuide,
      TextView vTvQnaDate,
      TextView vTvTitle,
      ViewPager vVpPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vLlActionBar = vLlActionBar;
    this.vLlBack = vLlBack;
    this.vTvPhotoGuide = vTvPhotoGuide;
    this.vTvQnaDate = vTvQnaDate;
    this.vTvTitle = vTvTitle;
    this.vVpPager = vVpPager;
  }

  @NonNull
  public static ActivityZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and the caller adds the view itself.
    return ViewDataBinding.<ActivityZoomBinding>inflateInternal(inflater, R.layout.activity_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from one.
    return ViewDataBinding.<ActivityZoomBinding>inflateInternal(inflater, R.layout.activity_zoom, null, false, component);
  }

  public static ActivityZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree inflated from activity_zoom.
    return (ActivityZoomBinding)bind(component, view, R.layout.activity_zoom);
  }
}
