/*
 * Abstract data-binding type for the fragment_country layout, exposing six typed views that a
 * subclass supplies through the constructor. Every static bind and inflate overload delegates to
 * ViewDataBinding with the fragment_country layout id. The overloads without a component argument
 * pass DataBindingUtil's default component. The object returned comes from ViewDataBinding's
 * lookup by layout id and is cast or typed to this class.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.veldeto.country.at.R;

public abstract class FragmentCountryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final ImageButton vBtnGoBack;

  @NonNull
  public final LinearLayout vLlGoBackContainer;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final ConstraintLayout vToolbar;

  @NonNull
  public final TextView vTvSettingTitle;

  /**
   * The first three arguments go to ViewDataBinding. The views arrive already resolved by the
   * subclass and are stored as given.
   */
  protected FragmentCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout7, ImageButton vBtnGoBack, LinearLayout vLlGoBackContainer,
      RecyclerView vRecyclerView, ConstraintLayout vToolbar, TextView vTvSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout7 = linearLayout7;
    this.vBtnGoBack = vBtnGoBack;
    this.vLlGoBackContainer = vLlGoBackContainer;
    this.vRecyclerView = vRecyclerView;
    this.vToolbar = vToolbar;
    this.vTvSettingTitle = vTvSettingTitle;
  }

  /**
   * Same as the deprecated overload, called with the default component.
   */
  public static FragmentCountryBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCountryBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast assumes root was inflated from fragment_country, the layout id ViewDataBinding.bind
    // resolves the binding for.
    return (FragmentCountryBinding)ViewDataBinding.bind(component, root, R.layout.fragment_country);
  }

  @Deprecated
  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal handles attachment itself, so attachToRoot is passed through unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root of the returned binding is not attached to any
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country, null, false, component);
  }
}
