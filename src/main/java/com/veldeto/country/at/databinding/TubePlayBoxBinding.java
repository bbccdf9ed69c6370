/*
 * Binds a LinearLayout-rooted box with two buttons. The root is exposed both through getRoot and
 * through the ConBottomContainer field. Callers get an instance from inflate or by passing a root
 * to bind. bind casts the root first, then finds each button by id, and throws with the resource
 * name of the first button that is missing.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class TubePlayBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the root cast.
   */
  @NonNull
  public final LinearLayout ConBottomContainer;

  @NonNull
  public final Button vBtnAllSel;

  @NonNull
  public final Button vBtnTubePlay;

  private TubePlayBoxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout ConBottomContainer, @NonNull Button vBtnAllSel,
      @NonNull Button vBtnTubePlay) {
    this.rootView = rootView;
    this.ConBottomContainer = ConBottomContainer;
    this.vBtnAllSel = vBtnAllSel;
    this.vBtnTubePlay = vBtnTubePlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TubePlayBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TubePlayBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attachment happens below, and only with a non-null parent.
    View root = inflater.inflate(R.layout.tube_play_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TubePlayBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before a missing button can be reported; id is still unassigned here,
      // but every break below follows an assignment.
      LinearLayout ConBottomContainer = (LinearLayout) rootView;

      id = R.id.v_btnAllSel;
      Button vBtnAllSel = ViewBindings.findChildViewById(rootView, id);
      if (vBtnAllSel == null) {
        break missingId;
      }

      id = R.id.v_btnTubePlay;
      // Looked up second, so if both buttons are missing, the exception names v_btnAllSel instead.
      Button vBtnTubePlay = ViewBindings.findChildViewById(rootView, id);
      if (vBtnTubePlay == null) {
        break missingId;
      }

      return new TubePlayBoxBinding((LinearLayout) rootView, ConBottomContainer, vBtnAllSel,
          vBtnTubePlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
