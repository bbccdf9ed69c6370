/*
 * Gives typed access to the views of the dialog_delete layout, whose root is a ConstraintLayout.
 * The inflate methods inflate the layout and pass the result to bind. bind can also take a root
 * that was inflated elsewhere. It looks up seven child views by id in a fixed order, and the first
 * one missing stops it with an exception naming that id. Only when all seven are found does the
 * private constructor store them as final fields.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout liContent;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button vBtnClose;

  @NonNull
  public final Button vBtnOK;

  @NonNull
  public final LinearLayout vLiAd;

  @NonNull
  public final TextView vTvMsg;

  /**
   * Private, so each instance comes from bind with every view resolved.
   */
  private DialogDeleteBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout liContent,
      @NonNull LinearLayout linearLayout9, @NonNull TextView textView, @NonNull Button vBtnClose,
      @NonNull Button vBtnOK, @NonNull LinearLayout vLiAd, @NonNull TextView vTvMsg) {
    this.rootView = rootView;
    this.liContent = liContent;
    this.linearLayout9 = linearLayout9;
    this.textView = textView;
    this.vBtnClose = vBtnClose;
    this.vBtnOK = vBtnOK;
    this.vLiAd = vLiAd;
    this.vTvMsg = vTvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated view without a parent. The caller can attach it itself, for example as a
    // dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent must be non-null whenever attachToParent is
    // true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this labeled block, which skips the return.
    missingId: {
      // Setting id before each lookup lets the failure path name the view that was missing. If
      // v_btnOK is absent, for instance, id is R.id.v_btnOK when the break happens.
      id = R.id.liContent;
      LinearLayout liContent = ViewBindings.findChildViewById(rootView, id);
      if (liContent == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.v_btnClose;
      Button vBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (vBtnClose == null) {
        break missingId;
      }

      id = R.id.v_btnOK;
      Button vBtnOK = ViewBindings.findChildViewById(rootView, id);
      if (vBtnOK == null) {
        break missingId;
      }

      id = R.id.v_liAd;
      LinearLayout vLiAd = ViewBindings.findChildViewById(rootView, id);
      if (vLiAd == null) {
        break missingId;
      }

      id = R.id.v_tvMsg;
      TextView vTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (vTvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException even though
      // every child was found.
      return new DialogDeleteBinding((ConstraintLayout) rootView, liContent, linearLayout9,
          textView, vBtnClose, vBtnOK, vLiAd, vTvMsg);
    }
    // Reports the missing view by its resource name, in package:type/entry form, rather than by
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
