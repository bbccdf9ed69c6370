/*
 * Binds the activity_base layout to typed fields: inflate builds the view tree from
 * R.layout.activity_base and passes it to bind, which looks up each required child by ID and hands
 * the results to the private constructor. The root view must be a ConstraintLayout, and it also
 * serves as MainContainerYK, so both fields refer to the same object. Construction succeeds only
 * when every listed ID is found; otherwise bind throws, so a caller never receives a partly filled
 * binding.
 */
package com.veldeto.country.at.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldeto.country.at.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so
   * changes made through one show through the other.
   */
  @NonNull
  public final ConstraintLayout MainContainerYK;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final CardView vCardView;

  @NonNull
  public final ConstraintLayout vConDrawerHeader;

  @NonNull
  public final LinearLayout vLlCountry;

  @NonNull
  public final LinearLayout vLlEvaluation;

  @NonNull
  public final LinearLayout vLlKakao;

  @NonNull
  public final LinearLayout vLlLine;

  @NonNull
  public final LinearLayout vLlNotice;

  @NonNull
  public final LinearLayout vLlSetting;

  @NonNull
  public final LinearLayout vLlShare;

  @NonNull
  public final LinearLayout vLlShared;

  @NonNull
  public final LinearLayout vLlZeroMenuContainer;

  /**
   * Takes views that are already resolved and does no lookup or null check itself, so it relies on
   * bind having verified every argument.
   */
  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout MainContainerYK, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imageView2, @NonNull NavigationView navigationView,
      @NonNull CardView vCardView, @NonNull ConstraintLayout vConDrawerHeader,
      @NonNull LinearLayout vLlCountry, @NonNull LinearLayout vLlEvaluation,
      @NonNull LinearLayout vLlKakao, @NonNull LinearLayout vLlLine, @NonNull LinearLayout vLlNotice,
      @NonNull LinearLayout vLlSetting, @NonNull LinearLayout vLlShare,
      @NonNull LinearLayout vLlShared, @NonNull LinearLayout vLlZeroMenuContainer) {
    this.rootView = rootView;
    this.MainContainerYK = MainContainerYK;
    this.drawerLayout = drawerLayout;
    this.imageView2 = imageView2;
    this.navigationView = navigationView;
    this.vCardView = vCardView;
    this.vConDrawerHeader = vConDrawerHeader;
    this.vLlCountry = vLlCountry;
    this.vLlEvaluation = vLlEvaluation;
    this.vLlKakao = vLlKakao;
    this.vLlLine = vLlLine;
    this.vLlNotice = vLlNotice;
    this.vLlSetting = vLlSetting;
    this.vLlShare = vLlShare;
    this.vLlShared = vLlShared;
    this.vLlZeroMenuContainer = vLlZeroMenuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the new view has no parent and no
    // container layout params; the caller must attach getRoot itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so breaking out of this labeled block
    // leaves id naming the first missing view in the order listed; lookups after that first
    // failure never run.
    missingId: {
      // This cast throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout; no ID lookup is done for this field.
      ConstraintLayout MainContainerYK = (ConstraintLayout) rootView;

      id = R.id.drawerLayout;
      // findChildViewById searches beneath rootView; if the matching view has a class other than
      // the declared type, the generic assignment throws ClassCastException instead of reaching
      // the null check.
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.v_cardView;
      CardView vCardView = ViewBindings.findChildViewById(rootView, id);
      if (vCardView == null) {
        break missingId;
      }

      id = R.id.v_conDrawerHeader;
      ConstraintLayout vConDrawerHeader = ViewBindings.findChildViewById(rootView, id);
      if (vConDrawerHeader == null) {
        break missingId;
      }

      id = R.id.v_llCountry;
      LinearLayout vLlCountry = ViewBindings.findChildViewById(rootView, id);
      if (vLlCountry == null) {
        break missingId;
      }

      id = R.id.v_llEvaluation;
      LinearLayout vLlEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (vLlEvaluation == null) {
        break missingId;
      }

      id = R.id.v_llKakao;
      LinearLayout vLlKakao = ViewBindings.findChildViewById(rootView, id);
      if (vLlKakao == null) {
        break missingId;
      }

      id = R.id.v_llLine;
      LinearLayout vLlLine = ViewBindings.findChildViewById(rootView, id);
      if (vLlLine == null) {
        break missingId;
      }

      id = R.id.v_llNotice;
      LinearLayout vLlNotice = ViewBindings.findChildViewById(rootView, id);
      if (vLlNotice == null) {
        break missingId;
      }

      id = R.id.v_llSetting;
      LinearLayout vLlSetting = ViewBindings.findChildViewById(rootView, id);
      if (vLlSetting == null) {
        break missingId;
      }

      id = R.id.v_llShare;
      LinearLayout vLlShare = ViewBindings.findChildViewById(rootView, id);
      if (vLlShare == null) {
        break missingId;
      }

      id = R.id.v_llShared;
      LinearLayout vLlShared = ViewBindings.findChildViewById(rootView, id);
      if (vLlShared == null) {
        break missingId;
      }

      id = R.id.v_llZeroMenuContainer;
      LinearLayout vLlZeroMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (vLlZeroMenuContainer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded; rootView is cast a second time for the
      // root field, giving the same instance as MainContainerYK.
      return new ActivityBaseBinding((ConstraintLayout) rootView, MainContainerYK, drawerLayout,
          imageView2, navigationView, vCardView, vConDrawerHeader, vLlCountry, vLlEvaluation,
          vLlKakao, vLlLine, vLlNotice, vLlSetting, vLlShare, vLlShared, vLlZeroMenuContainer);
    }
    // Turns the failing ID into its full resource name for the message; for example, a missing
    // v_llKakao ends here with id equal to R.id.v_llKakao and a name of the form
    // package:id/v_llKakao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
