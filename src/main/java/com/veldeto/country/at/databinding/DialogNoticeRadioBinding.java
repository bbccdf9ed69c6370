/*
 * Maps the dialog_notice_radio layout onto typed fields: the inflate overloads build the tree and
 * delegate to bind, which resolves five required children, each by id, in a fixed order and fails
 * on the first one missing. The root is kept as a FrameLayout and returned by getRoot, and the
 * children all lie beneath it.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class DialogNoticeRadioBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout only after all five lookups pass, so a layout whose top
   * view is another type fails with ClassCastException even when every child exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout liContent;

  @NonNull
  public final Button vBtnOK;

  @NonNull
  public final CheckBox vCheckBox;

  @NonNull
  public final TextView vTvCheckText;

  @NonNull
  public final TextView vTvContent;

  private DialogNoticeRadioBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout liContent,
      @NonNull Button vBtnOK, @NonNull CheckBox vCheckBox, @NonNull TextView vTvCheckText,
      @NonNull TextView vTvContent) {
    this.rootView = rootView;
    this.liContent = liContent;
    this.vBtnOK = vBtnOK;
    this.vCheckBox = vCheckBox;
    this.vTvCheckText = vTvCheckText;
    this.vTvContent = vTvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoticeRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoticeRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeRadioBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.liContent;
      // ViewBindings.findChildViewById searches below rootView, so the root view itself never
      // matches an id here.
      LinearLayout liContent = ViewBindings.findChildViewById(rootView, id);
      if (liContent == null) {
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

      id = R.id.v_tvContent;
      TextView vTvContent = ViewBindings.findChildViewById(rootView, id);
      if (vTvContent == null) {
        break missingId;
      }

      return new DialogNoticeRadioBinding((FrameLayout) rootView, liContent, vBtnOK, vCheckBox,
          vTvCheckText, vTvContent);
    }
    // getResourceName turns the failed id into its full package:type/entry name; for example, a
    // missing check box reports the v_checkBox entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
