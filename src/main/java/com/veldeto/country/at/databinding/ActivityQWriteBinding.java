/*
 * Exposes six views of the activity_q_write layout as final public fields: a Button, a
 * ConstraintLayout, two EditTexts, a LinearLayout and a RecyclerView, each set once by the
 * constructor. inflate creates the tree and its binding from the layout id, while bind wraps a
 * tree that was already inflated. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated ones that take it.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldeto.country.at.R;

public abstract class ActivityQWriteBinding extends ViewDataBinding {
  @NonNull
  public final Button vBtnUpload;

  @NonNull
  public final ConstraintLayout vConBar;

  @NonNull
  public final EditText vEtContents;

  @NonNull
  public final EditText vEtTitle;

  @NonNull
  public final LinearLayout vLlGoBackContainer;

  @NonNull
  public final RecyclerView vRecyclerViewPicture;

  /**
   * vEtContents comes before vEtTitle because the parameters are alphabetical. Both are EditTexts,
   * so swapping them would still compile and mix up the two fields.
   */
  protected ActivityQWriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button vBtnUpload,
      ConstraintLayout vConBar,
      EditText vEtContents,
      EditText vEtTitle,
      LinearLayout vLlGoBackContainer,
      RecyclerView vRecyclerViewPicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnUpload = vBtnUpload;
    this.vConBar = vConBar;
    this.vEtContents = vEtContents;
    this.vEtTitle = vEtTitle;
    this.vLlGoBackContainer = vLlGoBackContainer;
    this.vRecyclerViewPicture = vRecyclerViewPicture;
  }

  @NonNull
  public static ActivityQWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQWriteBinding>inflateInternal(inflater, R.layout.activity_q_write, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller adds the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQWriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQWriteBinding>inflateInternal(inflater, R.layout.activity_q_write, null, false, component);
  }

  public static ActivityQWriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQWriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_q_write.
    return (ActivityQWriteBinding)bind(component, view, R.layout.activity_q_write);
  }
}
