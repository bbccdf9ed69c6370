/*
 * Binds the dialog_timer layout, whose root is a ConstraintLayout holding twenty required
 * children. These include two NumberPickers, two Guidelines, a Space and a nested
 * ConstraintLayout. A binding comes from inflate, which inflates the layout and then delegates to
 * bind, or from bind on an existing root. bind resolves the children one by one, throws on the
 * first that cannot be found, and only builds the object when every lookup succeeded. Callers then
 * use the public final fields to read or wire the views, and use getRoot to attach or display the
 * layout.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class DialogTimerBinding implements ViewBinding {
  /**
   * The layout's outer ConstraintLayout, returned by getRoot. It is distinct from
   * vLlWheelContainer, which is a ConstraintLayout found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llBtContainer;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final Button vBtnCancel;

  @NonNull
  public final Button vBtnOK;

  @NonNull
  public final Button vBtnSetCancel;

  @NonNull
  public final Guideline vGuideLine3;

  @NonNull
  public final Guideline vGuideLine4;

  @NonNull
  public final LinearLayout vLlTitleContainer;

  /**
   * A nested ConstraintLayout child, looked up by id like the others and not the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout vLlWheelContainer;

  @NonNull
  public final TextView vTvAppTitle;

  @NonNull
  public final TextView vTvHourHelp;

  @NonNull
  public final TextView vTvMinuteHelp;

  @NonNull
  public final TextView view2;

  /**
   * Private, so instances come only from bind. Each argument has already been checked for null
   * there, which makes every public field non-null for the life of the binding.
   */
  private DialogTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llBtContainer,
      @NonNull NumberPicker npHour, @NonNull NumberPicker npMinute, @NonNull Space space,
      @NonNull TextView tvRemainTime, @NonNull TextView tvTime1, @NonNull TextView tvTime2,
      @NonNull TextView tvTime3, @NonNull Button vBtnCancel, @NonNull Button vBtnOK,
      @NonNull Button vBtnSetCancel, @NonNull Guideline vGuideLine3, @NonNull Guideline vGuideLine4,
      @NonNull LinearLayout vLlTitleContainer, @NonNull ConstraintLayout vLlWheelContainer,
      @NonNull TextView vTvAppTitle, @NonNull TextView vTvHourHelp, @NonNull TextView vTvMinuteHelp,
      @NonNull TextView view2) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.llBtContainer = llBtContainer;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.space = space;
    this.tvRemainTime = tvRemainTime;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.vBtnCancel = vBtnCancel;
    this.vBtnOK = vBtnOK;
    this.vBtnSetCancel = vBtnSetCancel;
    this.vGuideLine3 = vGuideLine3;
    this.vGuideLine4 = vGuideLine4;
    this.vLlTitleContainer = vLlTitleContainer;
    this.vLlWheelContainer = vLlWheelContainer;
    this.vTvAppTitle = vTvAppTitle;
    this.vTvHourHelp = vTvHourHelp;
    this.vTvMinuteHelp = vTvMinuteHelp;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching. The returned root has no parent-derived
    // layout parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent; the parent, if
    // given, still shapes the root's layout parameters. Attaching happens in the next step, and it
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any root passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static DialogTimerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in the order of the constructor parameters. Guideline and Space children are
    // checked too, so the layout must contain all twenty ids or bind fails. If, say, npHour and
    // npMinute were both absent, id would stop at R.id.npHour, because the first null breaks out
    // of the block before npMinute is searched.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llBtContainer;
      LinearLayout llBtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtContainer == null) {
        break missingId;
      }

      id = R.id.npHour;
      NumberPicker npHour = ViewBindings.findChildViewById(rootView, id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.npMinute;
      NumberPicker npMinute = ViewBindings.findChildViewById(rootView, id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvRemainTime;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tvTime3;
      TextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.v_btnCancel;
      Button vBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (vBtnCancel == null) {
        break missingId;
      }

      id = R.id.v_btnOK;
      Button vBtnOK = ViewBindings.findChildViewById(rootView, id);
      if (vBtnOK == null) {
        break missingId;
      }

      id = R.id.v_btnSetCancel;
      Button vBtnSetCancel = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSetCancel == null) {
        break missingId;
      }

      id = R.id.v_guideLine3;
      Guideline vGuideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine3 == null) {
        break missingId;
      }

      id = R.id.v_guideLine4;
      Guideline vGuideLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vGuideLine4 == null) {
        break missingId;
      }

      id = R.id.v_llTitleContainer;
      LinearLayout vLlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlTitleContainer == null) {
        break missingId;
      }

      id = R.id.v_llWheelContainer;
      ConstraintLayout vLlWheelContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlWheelContainer == null) {
        break missingId;
      }

      id = R.id.v_tvAppTitle;
      TextView vTvAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvAppTitle == null) {
        break missingId;
      }

      id = R.id.v_tvHourHelp;
      TextView vTvHourHelp = ViewBindings.findChildViewById(rootView, id);
      if (vTvHourHelp == null) {
        break missingId;
      }

      id = R.id.v_tvMinuteHelp;
      TextView vTvMinuteHelp = ViewBindings.findChildViewById(rootView, id);
      if (vTvMinuteHelp == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogTimerBinding((ConstraintLayout) rootView, linearLayout3, llBtContainer,
          npHour, npMinute, space, tvRemainTime, tvTime1, tvTime2, tvTime3, vBtnCancel, vBtnOK,
          vBtnSetCancel, vGuideLine3, vGuideLine4, vLlTitleContainer, vLlWheelContainer, vTvAppTitle,
          vTvHourHelp, vTvMinuteHelp, view2);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means a caller never receives a binding with some views
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
