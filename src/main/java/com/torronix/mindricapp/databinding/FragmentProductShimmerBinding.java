/*
 * Gives typed access to ten views of the fragment_product_shimmer layout: two guidelines, a
 * LinearLayout, a LinearLayoutCompat, a rating bar and five views typed only as View. The inflate
 * overloads build the tree and pass it to bind. bind looks up each id in a fixed order and either
 * returns a fully set instance or throws with the name of the first missing id. All ten public
 * fields come from id lookups below the root.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.mindricapp.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class FragmentProductShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class the layout places under this id is accepted.
   */
  @NonNull
  public final View bb1;

  @NonNull
  public final View desc;

  @NonNull
  public final Guideline guideline33;

  @NonNull
  public final Guideline guideline44;

  @NonNull
  public final View imageShimmer;

  @NonNull
  public final View name;

  @NonNull
  public final LinearLayout picker;

  @NonNull
  public final View priceShimmer;

  @NonNull
  public final LinearLayoutCompat tabLayoutShimmer;

  @NonNull
  public final MaterialRatingBar userRatingShim;

  /**
   * bind calls this only after checking every view for null, in field order.
   */
  private FragmentProductShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull View bb1,
      @NonNull View desc, @NonNull Guideline guideline33, @NonNull Guideline guideline44,
      @NonNull View imageShimmer, @NonNull View name, @NonNull LinearLayout picker,
      @NonNull View priceShimmer, @NonNull LinearLayoutCompat tabLayoutShimmer,
      @NonNull MaterialRatingBar userRatingShim) {
    this.rootView = rootView;
    this.bb1 = bb1;
    this.desc = desc;
    this.guideline33 = guideline33;
    this.guideline44 = guideline44;
    this.imageShimmer = imageShimmer;
    this.name = name;
    this.picker = picker;
    this.priceShimmer = priceShimmer;
    this.tabLayoutShimmer = tabLayoutShimmer;
    this.userRatingShim = userRatingShim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent with attachToParent false.
   */
  @NonNull
  public static FragmentProductShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProductShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns this layout's root, which bind needs; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.fragment_product_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if rootView is not a ConstraintLayout, or if a found view does
   * not match its declared type.
   */
  @NonNull
  public static FragmentProductShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still set to the failed id. Example: if tab_layout_shimmer
    // is missing, eight lookups succeed before it, and id equals R.id.tab_layout_shimmer when the
    // exception is built below.
    missingId: {
      id = R.id.bb1;
      View bb1 = ViewBindings.findChildViewById(rootView, id);
      if (bb1 == null) {
        break missingId;
      }

      id = R.id.desc;
      View desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.guideline33;
      Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);
      if (guideline33 == null) {
        break missingId;
      }

      id = R.id.guideline44;
      Guideline guideline44 = ViewBindings.findChildViewById(rootView, id);
      if (guideline44 == null) {
        break missingId;
      }

      id = R.id.image_shimmer;
      View imageShimmer = ViewBindings.findChildViewById(rootView, id);
      if (imageShimmer == null) {
        break missingId;
      }

      id = R.id.name;
      View name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.picker;
      LinearLayout picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.price_shimmer;
      View priceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (priceShimmer == null) {
        break missingId;
      }

      id = R.id.tab_layout_shimmer;
      LinearLayoutCompat tabLayoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutShimmer == null) {
        break missingId;
      }

      id = R.id.user_rating_shim;
      MaterialRatingBar userRatingShim = ViewBindings.findChildViewById(rootView, id);
      if (userRatingShim == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new FragmentProductShimmerBinding((ConstraintLayout) rootView, bb1, desc, guideline33,
          guideline44, imageShimmer, name, picker, priceShimmer, tabLayoutShimmer, userRatingShim);
    }
    // Maps the failing numeric id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
