/*
 * Gives typed access to the single PhotoView of the fragment_zoom layout. It builds that access
 * either by inflating the layout or by attaching to a view inflated from it. Each factory without
 * a component argument fetches DataBindingUtil's default component and forwards to the overload
 * that takes one.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.chrisbanes.photoview.PhotoView;
import com.veldeto.country.at.R;

public abstract class FragmentZoomBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView vIvPictureContent;

  /**
   * The PhotoView arrives from the subclass constructor; the field is final and is set only here.
   */
  protected FragmentZoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView vIvPictureContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vIvPictureContent = vIvPictureContent;
  }

  @NonNull
  public static FragmentZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_zoom and returns the binding that matches the
    // inflated tree.
    return ViewDataBinding.<FragmentZoomBinding>inflateInternal(inflater, R.layout.fragment_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentZoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentZoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentZoomBinding>inflateInternal(inflater, R.layout.fragment_zoom, null, false, component);
  }

  public static FragmentZoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_zoom tree for the cast to hold.
    return (FragmentZoomBinding)bind(component, view, R.layout.fragment_zoom);
  }
}
