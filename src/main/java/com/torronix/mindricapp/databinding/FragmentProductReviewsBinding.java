/*
 * Gives typed access to ten views of the fragment_product_reviews layout, including a chip group,
 * a rating bar, a RatingReview view and a list. The inflate overloads create the tree and pass it
 * to bind. bind looks up each id in order, fills in the fields and throws with the name of the
 * first missing id. productContainer is not looked up: it is the root itself, the same object that
 * getRoot returns.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.torronix.mindricapp.R;
import com.torronix.mindricapp.baseui.customview.RatingReview;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * The private constructor means that bind is the only way to get an instance.
 */
public final class FragmentProductReviewsBinding implements ViewBinding {
  /**
   * Same object as productContainer; kept private and returned through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup filterByChipGroup;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout lay;

  @NonNull
  public final TextView overallRating;

  /**
   * Holds the root itself rather than a child view, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final MaterialRatingBar productRatingBar;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final RatingReview ratingReviews;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalNumberRatings;

  /**
   * Arguments follow field order; bind passes the root twice, once as rootView and once as
   * productContainer.
   */
  private FragmentProductReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup filterByChipGroup, @NonNull Guideline guideline1,
      @NonNull ConstraintLayout lay, @NonNull TextView overallRating,
      @NonNull ConstraintLayout productContainer, @NonNull MaterialRatingBar productRatingBar,
      @NonNull ConstraintLayout ratingLayout, @NonNull RatingReview ratingReviews,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalNumberRatings) {
    this.rootView = rootView;
    this.filterByChipGroup = filterByChipGroup;
    this.guideline1 = guideline1;
    this.lay = lay;
    this.overallRating = overallRating;
    this.productContainer = productContainer;
    this.productRatingBar = productRatingBar;
    this.ratingLayout = ratingLayout;
    this.ratingReviews = ratingReviews;
    this.recyclerView = recyclerView;
    this.totalNumberRatings = totalNumberRatings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false, so the inflater returns the layout root; parent only informs its
    // layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast for both the root and
   * productContainer.
   */
  @NonNull
  public static FragmentProductReviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks out here with id holding the failed id. Example: if
    // product_rating_bar is absent, four lookups pass, the root cast runs without touching id, and
    // id is R.id.product_rating_bar when the break happens.
    missingId: {
      id = R.id.filter_by_chip_group;
      ChipGroup filterByChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterByChipGroup == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.lay;
      ConstraintLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.overall_rating;
      TextView overallRating = ViewBindings.findChildViewById(rootView, id);
      if (overallRating == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById skips the view it is given; id keeps
      // its last value.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      id = R.id.product_rating_bar;
      MaterialRatingBar productRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (productRatingBar == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_reviews;
      RatingReview ratingReviews = ViewBindings.findChildViewById(rootView, id);
      if (ratingReviews == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.total_number_ratings;
      TextView totalNumberRatings = ViewBindings.findChildViewById(rootView, id);
      if (totalNumberRatings == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new FragmentProductReviewsBinding((ConstraintLayout) rootView, filterByChipGroup,
          guideline1, lay, overallRating, productContainer, productRatingBar, ratingLayout,
          ratingReviews, recyclerView, totalNumberRatings);
    }
    // Turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
