/*
 * Wraps the views of the dialog_notice_upload layout, whose root is a CardView, in final typed
 * fields. Creation goes through inflate, which delegates to bind, or through bind alone; bind
 * checks six required children in fixed order and constructs the binding only once all are found.
 * The object holds references into the view tree and keeps no other state.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class DialogNoticeUploadBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the rootView given to bind, cast to CardView, so a differently
   * typed root throws ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout liContent;

  @NonNull
  public final Button vBtnClose;

  @NonNull
  public final Button vBtnOK;

  @NonNull
  public final CheckBox vCheckBox;

  @NonNull
  public final TextView vTvCheckText;

  @NonNull
  public final TextView vTvMsg;

  private DialogNoticeUploadBinding(@NonNull CardView rootView, @NonNull LinearLayout liContent,
      @NonNull Button vBtnClose, @NonNull Button vBtnOK, @NonNull CheckBox vCheckBox,
      @NonNull TextView vTvCheckText, @NonNull TextView vTvMsg) {
    this.rootView = rootView;
    this.liContent = liContent;
    this.vBtnClose = vBtnClose;
    this.vBtnOK = vBtnOK;
    this.vCheckBox = vCheckBox;
    this.vTvCheckText = vTvCheckText;
    this.vTvMsg = vTvMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; whether the root joins
    // the parent is decided by attachToParent below.
    View root = inflater.inflate(R.layout.dialog_notice_upload, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeUploadBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The id is stored before each lookup so that a failure leaves it pointing at the view that
      // was not found.
      id = R.id.liContent;
      LinearLayout liContent = ViewBindings.findChildViewById(rootView, id);
      if (liContent == null) {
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

      id = R.id.v_checkBox;
      CheckBox vCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (vCheckBox == null) {
        break missingId;
      }

      id = R.id.v_tvCheckText;
      TextView vTvCheckText = ViewBindings.findChildViewById(rootView, id);
      if (vTvCheckText == null) {
        break missingId;
      }

      id = R.id.v_tvMsg;
      TextView vTvMsg = ViewBindings.findChildViewById(rootView, id);
      if (vTvMsg == null) {
        break missingId;
      }

      return new DialogNoticeUploadBinding((CardView) rootView, liContent, vBtnClose, vBtnOK,
          vCheckBox, vTvCheckText, vTvMsg);
    }
    // For example, if only v_tvMsg is absent, the first five lookups succeed, id ends as
    // R.id.v_tvMsg and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
