/*
 * Holds typed references to the views of the fragment_search layout, among them a SearchView and a
 * RecyclerView. It creates them by inflating that layout or by attaching to a view already
 * inflated from it. Convenience overloads look up the default binding component and delegate to
 * the component-taking overloads, which are marked deprecated and call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_search. A concrete subclass
 * supplies the views through the protected constructor, and after that the final fields stay
 * fixed.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldeto.country.at.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout vConSearchContainer;

  @NonNull
  public final LinearLayout vLlBack;

  @NonNull
  public final LinearLayout vLlBarContainer;

  @NonNull
  public final LinearLayout vLlSearch;

  @NonNull
  public final RecyclerView vRecyclerView;

  @NonNull
  public final SearchView vSvSearch;

  /**
   * The views arrive in the same order as the fields; _localFieldCount is the number of observed
   * fields handed to ViewDataBinding.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vConSearchContainer,
      LinearLayout vLlBack,
      LinearLayout vLlBarContainer,
      LinearLayout vLlSearch,
      RecyclerView vRecyclerView,
      SearchView vSvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vConSearchContainer = vConSearchContainer;
    this.vLlBack = vLlBack;
    this.vLlBarContainer = vLlBarContainer;
    this.vLlSearch = vLlSearch;
    this.vRecyclerView = vRecyclerView;
    this.vSvSearch = vSvSearch;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root carries no parent-derived layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_search for the cast to hold.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
