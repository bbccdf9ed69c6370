/*
 * Binds the dialog_wait_upload layout, a ConstraintLayout root with two required children: the
 * ImageView vIvLoading and the TextView vTvWait. inflate creates the root and passes it to bind.
 * bind finds both children in order and throws on the first one that is missing, so a returned
 * binding always holds both views.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class DialogWaitUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView vIvLoading;

  @NonNull
  public final TextView vTvWait;

  private DialogWaitUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView vIvLoading, @NonNull TextView vTvWait) {
    this.rootView = rootView;
    this.vIvLoading = vIvLoading;
    this.vTvWait = vTvWait;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaitUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the ConstraintLayout root as the result of inflate; when attachToParent is true,
    // parent must be non-null because it is attached below with addView.
    View root = inflater.inflate(R.layout.dialog_wait_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitUploadBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // vIvLoading is checked first, so if both views are absent the error names v_ivLoading and
    // vTvWait is never searched.
    missingId: {
      id = R.id.v_ivLoading;
      ImageView vIvLoading = ViewBindings.findChildViewById(rootView, id);
      if (vIvLoading == null) {
        break missingId;
      }

      id = R.id.v_tvWait;
      TextView vTvWait = ViewBindings.findChildViewById(rootView, id);
      if (vTvWait == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new DialogWaitUploadBinding((ConstraintLayout) rootView, vIvLoading, vTvWait);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
