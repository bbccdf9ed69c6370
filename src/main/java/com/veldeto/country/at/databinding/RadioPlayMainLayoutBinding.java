/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. The root can come from
 * inflate or be passed to bind. Because nothing is looked up by id, bind cannot fail for a missing
 * view, only for a null or wrongly typed root.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veldeto.country.at.R;

public final class RadioPlayMainLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind sets both from one cast.
   */
  @NonNull
  public final ConstraintLayout vClSpMain;

  private RadioPlayMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vClSpMain) {
    this.rootView = rootView;
    this.vClSpMain = vClSpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioPlayMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioPlayMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the root is added to parent only by the addView call below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.radio_play_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioPlayMainLayoutBinding bind(@NonNull View rootView) {
    // There are no id lookups here, so the checks are limited to this null check and the cast
    // below; a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this throws ClassCastException.
    ConstraintLayout vClSpMain = (ConstraintLayout) rootView;

    return new RadioPlayMainLayoutBinding((ConstraintLayout) rootView, vClSpMain);
  }
}
