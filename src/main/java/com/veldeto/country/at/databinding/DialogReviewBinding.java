/*
 * Binds the dialog_review layout's CardView root and six required children, three of them buttons,
 * to final fields. inflate creates the tree and delegates to bind, which looks the children up in
 * field order and constructs the binding only when none is missing, so each field is non-null once
 * an instance exists.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class DialogReviewBinding implements ViewBinding {
  /**
   * Set from the rootView passed to bind; the cast to CardView happens after the lookups, so a
   * wrong root type fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final Button vBtnClose;

  @NonNull
  public final Button vBtnOK;

  @NonNull
  public final Button vBtnReview;

  @NonNull
  public final TextView vTvReview;

  private DialogReviewBinding(@NonNull CardView rootView, @NonNull LinearLayout linearLayout8,
      @NonNull TextView textView6, @NonNull Button vBtnClose, @NonNull Button vBtnOK,
      @NonNull Button vBtnReview, @NonNull TextView vTvReview) {
    this.rootView = rootView;
    this.linearLayout8 = linearLayout8;
    this.textView6 = textView6;
    this.vBtnClose = vBtnClose;
    this.vBtnOK = vBtnOK;
    this.vBtnReview = vBtnReview;
    this.vTvReview = vTvReview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView itself; true would return the
    // parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_review, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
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

      id = R.id.v_btnReview;
      Button vBtnReview = ViewBindings.findChildViewById(rootView, id);
      if (vBtnReview == null) {
        break missingId;
      }

      id = R.id.v_tvReview;
      TextView vTvReview = ViewBindings.findChildViewById(rootView, id);
      if (vTvReview == null) {
        break missingId;
      }

      return new DialogReviewBinding((CardView) rootView, linearLayout8, textView6, vBtnClose,
          vBtnOK, vBtnReview, vTvReview);
    }
    // For example, if v_btnReview is missing, the first four lookups pass, id is R.id.v_btnReview,
    // and its full resource name goes into the message; v_tvReview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
