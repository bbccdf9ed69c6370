/*
 * Exposes seven views of the activity_q_list layout as final public fields: four Buttons, a
 * ConstraintLayout, a LinearLayout and a RecyclerView, set once by the constructor. The static
 * inflate methods build the view tree and its binding together, while bind wraps a tree that was
 * already inflated. The overloads without a component fill in DataBindingUtil's default component
 * and delegate to the component-taking ones, which are marked deprecated yet do the work.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.veldeto.country.at.R;

public abstract class ActivityQListBinding extends ViewDataBinding {
  @NonNull
  public final Button vBtnCompleted;

  @NonNull
  public final Button vBtnQna;

  @NonNull
  public final Button vBtnWait;

  @NonNull
  public final Button vBtnWhole;

  @NonNull
  public final ConstraintLayout vConBar;

  @NonNull
  public final LinearLayout vLlGoBackContainer;

  @NonNull
  public final RecyclerView vRecyclerView;

  /**
   * Parameters are in alphabetical order by name. The four Buttons share a type, so passing two of
   * them in swapped order still compiles and binds the wrong view.
   */
  protected ActivityQListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button vBtnCompleted,
      Button vBtnQna,
      Button vBtnWait,
      Button vBtnWhole,
      ConstraintLayout vConBar,
      LinearLayout vLlGoBackContainer,
      RecyclerView vRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBtnCompleted = vBtnCompleted;
    this.vBtnQna = vBtnQna;
    this.vBtnWait = vBtnWait;
    this.vBtnWhole = vBtnWhole;
    this.vConBar = vConBar;
    this.vLlGoBackContainer = vLlGoBackContainer;
    this.vRecyclerView = vRecyclerView;
  }

  @NonNull
  public static ActivityQListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQListBinding>inflateInternal(inflater, R.layout.activity_q_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params and
    // the caller must add it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityQListBinding>inflateInternal(inflater, R.layout.activity_q_list, null, false, component);
  }

  public static ActivityQListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_q_list.
    return (ActivityQListBinding)bind(component, view, R.layout.activity_q_list);
  }
}
