/*
 * Exposes twelve views of the activity_q_read layout as final public fields: a ConstraintLayout,
 * two ImageViews, two LinearLayouts and seven TextViews, all set once by the constructor. inflate
 * builds the tree and binding from the layout id, and bind wraps a tree that already exists. Each
 * overload without a component passes DataBindingUtil's default component to the deprecated
 * overload that takes one. All creation therefore funnels through inflateInternal or
 * ViewDataBinding's bind with activity_q_read.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.veldeto.country.at.R;

public abstract class ActivityQReadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout vConBar;

  @NonNull
  public final ImageView vIvImg1;

  @NonNull
  public final ImageView vIvImg2;

  @NonNull
  public final LinearLayout vLlAnswerContainer;

  @NonNull
  public final LinearLayout vLlGoBackContainer;

  @NonNull
  public final TextView vTvAnswer;

  @NonNull
  public final TextView vTvAnswerDate;

  @NonNull
  public final TextView vTvAnswerState;

  @NonNull
  public final TextView vTvContents;

  @NonNull
  public final TextView vTvImgTitle;

  @NonNull
  public final TextView vTvQnaDate;

  @NonNull
  public final TextView vTvTitle;

  /**
   * Seven TextViews share a type, so swapped arguments still compile. The order is alphabetical by
   * field name, and a subclass must match it exactly.
   */
  protected ActivityQReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout vConBar,
      ImageView vIvImg1,
      ImageView vIvImg2,
      LinearLayout vLlAnswerContainer,
      LinearLayout vLlGoBackContainer,
      TextView vTvAnswer,
      TextView vTvAnswerDate,
      TextView vTvAnswerState,
      TextView vTvContents,
      TextView vTvImgTitle,
      TextView vTvQnaDate,
      TextView vTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vConBar = vConBar;
    this.vIvImg1 = vIvImg1;
    this.vIvImg2 = vIvImg2;
    this.vLlAnswerContainer = vLlAnswerContainer;
    this.vLlGoBackContainer = vLlGoBackContainer;
    this.vTvAnswer = vTvAnswer;
    this.vTvAnswerDate = vTvAnswerDate;
    this.vTvAnswerState = vTvAnswerState;
    this.vTvContents = vTvContents;
    this.vTvImgTitle = vTvImgTitle;
    this.vTvQnaDate = vTvQnaDate;
    this.vTvTitle = vTvTitle;
  }

  @NonNull
  public static ActivityQReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies layout params for the inflated tree, and attachToRoot true also adds the tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQReadBinding>inflateInternal(inflater, R.layout.activity_q_read, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQReadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQReadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQReadBinding>inflateInternal(inflater, R.layout.activity_q_read, null, false, component);
  }

  public static ActivityQReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must come from activity_q_read.
    return (ActivityQReadBinding)bind(component, view, R.layout.activity_q_read);
  }
}
