/*
 * Binds the activity_chat layout: inflate creates the tree from R.layout.activity_chat, and bind
 * resolves eight required children by ID before building an immutable holder whose root is a
 * ConstraintLayout. Any missing ID makes bind throw, so a returned binding always has every field
 * set.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout11;

  /**
   * The view carrying R.id.linearLayout7 must be a ConstraintLayout; otherwise the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final EditText vEtChat;

  @NonNull
  public final ImageView vIvBackground;

  @NonNull
  public final ImageButton vIvBtnSend;

  @NonNull
  public final LinearLayout vLlBack;

  @NonNull
  public final LinearLayout vLlInputContainer;

  @NonNull
  public final RecyclerView vRecyclerViewChat;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout11, @NonNull ConstraintLayout linearLayout7,
      @NonNull EditText vEtChat, @NonNull ImageView vIvBackground, @NonNull ImageButton vIvBtnSend,
      @NonNull LinearLayout vLlBack, @NonNull LinearLayout vLlInputContainer,
      @NonNull RecyclerView vRecyclerViewChat) {
    this.rootView = rootView;
    this.linearLayout11 = linearLayout11;
    this.linearLayout7 = linearLayout7;
    this.vEtChat = vEtChat;
    this.vIvBackground = vIvBackground;
    this.vIvBtnSend = vIvBtnSend;
    this.vLlBack = vLlBack;
    this.vLlInputContainer = vLlInputContainer;
    this.vRecyclerViewChat = vRecyclerViewChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent, so the caller attaches getRoot, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and addView below
    // performs the attach, so the returned root stays the layout's own view.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out leaves it holding the first unresolved ID,
    // and the later lookups are skipped.
    missingId: {
      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.v_etChat;
      EditText vEtChat = ViewBindings.findChildViewById(rootView, id);
      if (vEtChat == null) {
        break missingId;
      }

      id = R.id.v_ivBackground;
      ImageView vIvBackground = ViewBindings.findChildViewById(rootView, id);
      if (vIvBackground == null) {
        break missingId;
      }

      id = R.id.v_ivBtnSend;
      ImageButton vIvBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (vIvBtnSend == null) {
        break missingId;
      }

      id = R.id.v_llBack;
      LinearLayout vLlBack = ViewBindings.findChildViewById(rootView, id);
      if (vLlBack == null) {
        break missingId;
      }

      id = R.id.v_llInputContainer;
      LinearLayout vLlInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlInputContainer == null) {
        break missingId;
      }

      id = R.id.v_recyclerViewChat;
      RecyclerView vRecyclerViewChat = ViewBindings.findChildViewById(rootView, id);
      if (vRecyclerViewChat == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a top-level view that is not a ConstraintLayout throws
      // ClassCastException only at this point, after all eight lookups have passed.
      return new ActivityChatBinding((ConstraintLayout) rootView, linearLayout11, linearLayout7,
          vEtChat, vIvBackground, vIvBtnSend, vLlBack, vLlInputContainer, vRecyclerViewChat);
    }
    // For example, if the RecyclerView is absent, id is R.id.v_recyclerViewChat here and the
    // message ends with its resource name in package:id/v_recyclerViewChat form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
