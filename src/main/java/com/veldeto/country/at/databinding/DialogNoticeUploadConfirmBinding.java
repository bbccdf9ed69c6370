/*
 * Gives typed access to the dialog_notice_upload_confirm layout, which binds the same six child
 * ids under a CardView root as dialog_notice_upload. inflate produces the tree and calls bind;
 * bind resolves liContent, v_btnClose, v_btnOK, v_checkBox, v_tvCheckText and v_tvMsg in that
 * order and either returns a complete binding or throws naming the first absent view.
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

public final class DialogNoticeUploadConfirmBinding implements ViewBinding {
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

  /**
   * Private so that no binding exists without passing bind's checks; each field is therefore
   * non-null.
   */
  private DialogNoticeUploadConfirmBinding(@NonNull CardView rootView,
      @NonNull LinearLayout liContent, @NonNull Button vBtnClose, @NonNull Button vBtnOK,
      @NonNull CheckBox vCheckBox, @NonNull TextView vTvCheckText, @NonNull TextView vTvMsg) {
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
  public static DialogNoticeUploadConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach; the root then carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeUploadConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView root rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.dialog_notice_upload_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeUploadConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.liContent;
      // Searches only among rootView's descendants; the root's own id is not considered.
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

      // The cast runs last, so a root of another type fails with ClassCastException only after
      // every child was found.
      return new DialogNoticeUploadConfirmBinding((CardView) rootView, liContent, vBtnClose, vBtnOK,
          vCheckBox, vTvCheckText, vTvMsg);
    }
    // getResourceName gives the package:type/entry name of the failed id; a missing v_btnClose,
    // say, stops before v_btnOK is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
