/*
 * Gives typed access to the views of the dialog_login_in layout, whose root is a ConstraintLayout.
 * The inflate methods inflate that layout and hand the result to bind, which callers may also use
 * on a root inflated elsewhere. bind checks six required children in a fixed order and throws on
 * the first missing id, naming it. Once all six are found, the private constructor stores them in
 * final fields.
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

public final class DialogLoginInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final Button vBtnClose;

  @NonNull
  public final Button vBtnOK;

  @NonNull
  public final LinearLayout vLiAd;

  @NonNull
  public final LinearLayout vLiContent;

  @NonNull
  public final TextView vTvMsg;

  /**
   * Private, so instances come only from bind, with every view present.
   */
  private DialogLoginInBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout9, @NonNull Button vBtnClose, @NonNull Button vBtnOK,
      @NonNull LinearLayout vLiAd, @NonNull LinearLayout vLiContent, @NonNull TextView vTvMsg) {
    this.rootView = rootView;
    this.linearLayout9 = linearLayout9;
    this.vBtnClose = vBtnClose;
    this.vBtnOK = vBtnOK;
    this.vLiAd = vLiAd;
    this.vLiContent = vLiContent;
    this.vTvMsg = vTvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below instead of by the inflater. This requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_login_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginInBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block, skipping the return and reaching the exception.
    missingId: {
      // id tracks the current lookup so the message identifies it. If v_btnClose is missing, the
      // second lookup breaks with id set to R.id.v_btnClose.
      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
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

      id = R.id.v_liContent;
      LinearLayout vLiContent = ViewBindings.findChildViewById(rootView, id);
      if (vLiContent == null) {
        break missingId;
      }

      id = R.id.v_tvMsg;
      TextView vTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (vTvMsg == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw a ClassCastException.
      return new DialogLoginInBinding((ConstraintLayout) rootView, linearLayout9, vBtnClose, vBtnOK,
          vLiAd, vLiContent, vTvMsg);
    }
    // Resolves the numeric id to its package:type/entry resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
