/*
 * Holds a FrameLayout-rooted notification layout together with typed references to eight of its
 * child views, so callers can read the views from final fields instead of looking them up each
 * time. Both inflate overloads end in bind, and bind can also be given a root that was inflated
 * elsewhere. bind looks up the children by id in a fixed order. It builds the instance only when
 * every lookup succeeds; otherwise it throws for the first id it cannot find.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;

public final class NotificationRadio12OverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llRadioBoxClose;

  @NonNull
  public final LinearLayout llRadioBoxPlay;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private NotificationRadio12OverBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull ImageView ivIcon, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llRadioBoxClose, @NonNull LinearLayout llRadioBoxPlay,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.llRadioBoxClose = llRadioBoxClose;
    this.llRadioBoxPlay = llRadioBoxPlay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object that bind received and cast to FrameLayout, not one of the child
    // views.
    return rootView;
  }

  @NonNull
  public static NotificationRadio12OverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater has no container from which to
    // build layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRadio12OverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attachment is done by hand below; parent is still
    // passed so the root's layout parameters can be derived from it.
    View root = inflater.inflate(R.layout.notification_radio_12_over, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRadio12OverBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    // Any null lookup breaks out of this labelled block to the throw below; the return inside is
    // reached only after all eight lookups succeed.
    missingId: {
      id = R.id.ivClose;
      // findChildViewById searches the views under rootView for this id and yields null when the
      // layout has no such view.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llRadioBoxClose;
      LinearLayout llRadioBoxClose = ViewBindings.findChildViewById(rootView, id);
      if (llRadioBoxClose == null) {
        break missingId;
      }

      id = R.id.llRadioBoxPlay;
      LinearLayout llRadioBoxPlay = ViewBindings.findChildViewById(rootView, id);
      if (llRadioBoxPlay == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here, even
      // though every id was found.
      return new NotificationRadio12OverBinding((FrameLayout) rootView, ivClose, ivCover, ivIcon,
          ivPlay, llRadioBoxClose, llRadioBoxPlay, tvSubTitle, tvTitle);
    }
    // The message carries the full resource name, e.g. "com.veldeto.country.at:id/ivCover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
