/*
 * Binds a small ConstraintLayout-rooted popup layout that has two buttons. The layout comes either
 * from inflate or from a root passed straight to bind. bind finds the two buttons by id and throws
 * on the first one that is missing. The root itself is exposed both through getRoot and through a
 * public field.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class PopupCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button vBtnSortName;

  @NonNull
  public final Button vBtnSortPublic;

  /**
   * Refers to the root, not to a child, because bind fills it from the same cast as rootView.
   */
  @NonNull
  public final ConstraintLayout vConPopupMenu;

  private PopupCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull Button vBtnSortName,
      @NonNull Button vBtnSortPublic, @NonNull ConstraintLayout vConPopupMenu) {
    this.rootView = rootView;
    this.vBtnSortName = vBtnSortName;
    this.vBtnSortPublic = vBtnSortPublic;
    this.vConPopupMenu = vConPopupMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, parent must be non-null for the
    // addView call below.
    View root = inflater.inflate(R.layout.popup_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCategoryBinding bind(@NonNull View rootView) {
    int id;
    // The two button lookups run in this order, so when both are missing the exception names
    // v_btnSortName.
    missingId: {
      id = R.id.v_btnSortName;
      Button vBtnSortName = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSortName == null) {
        break missingId;
      }

      id = R.id.v_btnSortPublic;
      Button vBtnSortPublic = ViewBindings.findChildViewById(rootView, id);
      if (vBtnSortPublic == null) {
        break missingId;
      }

      // The root needs no lookup; a root that is not a ConstraintLayout throws ClassCastException,
      // and only after both buttons have been found.
      ConstraintLayout vConPopupMenu = (ConstraintLayout) rootView;

      return new PopupCategoryBinding((ConstraintLayout) rootView, vBtnSortName, vBtnSortPublic,
          vConPopupMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
