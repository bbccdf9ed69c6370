/*
 * Wraps a FrameLayout-rooted notification layout and exposes eight of its child views, plus the
 * root itself, as final fields. Both inflate overloads end in bind, and bind can also be used on a
 * root inflated elsewhere. bind resolves the children by id in a fixed order and throws for the
 * first one that is missing. The root is taken by casting rather than by lookup, and it is stored
 * twice: once for getRoot and once in a public field.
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

public final class NotificationRadio12UnderBinding implements ViewBinding {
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

  /**
   * Same object as rootView, because bind assigns both from the root cast; this field reaches the
   * root directly, while rootView is reached only through getRoot.
   */
  @NonNull
  public final FrameLayout vgRoot;

  /**
   * Private, so instances come only from bind once all eight lookups have returned views.
   */
  private NotificationRadio12UnderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull ImageView ivIcon, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llRadioBoxClose, @NonNull LinearLayout llRadioBoxPlay,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull FrameLayout vgRoot) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.llRadioBoxClose = llRadioBoxClose;
    this.llRadioBoxPlay = llRadioBoxPlay;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.vgRoot = vgRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRadio12UnderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRadio12UnderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout parameters come from parent
    // without adding it; adding is done by hand below.
    View root = inflater.inflate(R.layout.notification_radio_12_under, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRadio12UnderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break the error path reports the id that failed.
    int id;
    // The first null lookup exits this block; only when all eight succeed does the constructor
    // call run.
    missingId: {
      id = R.id.ivClose;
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

      // The root is cast, not looked up, so it can never fail the id check; a root that is not a
      // FrameLayout throws ClassCastException instead.
      FrameLayout vgRoot = (FrameLayout) rootView;

      return new NotificationRadio12UnderBinding((FrameLayout) rootView, ivClose, ivCover, ivIcon,
          ivPlay, llRadioBoxClose, llRadioBoxPlay, tvSubTitle, tvTitle, vgRoot);
    }
    // The message uses the resource name, e.g. "com.veldeto.country.at:id/tvTitle", so a missing
    // view can be traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
