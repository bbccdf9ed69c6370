/*
 * Binds a LinearLayout-rooted panel that holds a text view, a drag area, a RecyclerView and one
 * plain view, all found by id. The root is also exposed as vConSubPanelContainer. The panel comes
 * either from inflate or from a root passed to bind. bind walks the ids in a fixed order and
 * throws, naming the id, on the first one it cannot find.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class RadioPlaySubLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout vConDrag;

  /**
   * This is the root itself, not a child; bind sets it and rootView from the same object.
   */
  @NonNull
  public final LinearLayout vConSubPanelContainer;

  @NonNull
  public final RecyclerView vRecyclerViewPlayRadio;

  @NonNull
  public final View view5;

  private RadioPlaySubLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView textView5,
      @NonNull ConstraintLayout vConDrag, @NonNull LinearLayout vConSubPanelContainer,
      @NonNull RecyclerView vRecyclerViewPlayRadio, @NonNull View view5) {
    this.rootView = rootView;
    this.textView5 = textView5;
    this.vConDrag = vConDrag;
    this.vConSubPanelContainer = vConSubPanelContainer;
    this.vRecyclerViewPlayRadio = vRecyclerViewPlayRadio;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioPlaySubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioPlaySubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.radio_play_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioPlaySubLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the error path names whichever id was last tried.
    int id;
    // Lookup order is textView5, v_conDrag, v_recyclerViewPlayRadio, view5; the first null result
    // breaks here, and the exception names that id.
    missingId: {
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.v_conDrag;
      ConstraintLayout vConDrag = ViewBindings.findChildViewById(rootView, id);
      if (vConDrag == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before v_recyclerViewPlayRadio and view5 are checked, even if those two
      // views are missing.
      LinearLayout vConSubPanelContainer = (LinearLayout) rootView;

      id = R.id.v_recyclerViewPlayRadio;
      RecyclerView vRecyclerViewPlayRadio = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerViewPlayRadio == null) {
        break missingId;
      }

      id = R.id.view5;
      // Typed as plain View, so any view class carrying this id is accepted.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      return new RadioPlaySubLayoutBinding((LinearLayout) rootView, textView5, vConDrag,
          vConSubPanelContainer, vRecyclerViewPlayRadio, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
