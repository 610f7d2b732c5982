/*
 * Holds typed references to the four id-bearing child views of the rating_view layout and to its
 * ConstraintLayout root, so callers can reach them without repeated lookups. Callers either
 * inflate the layout through one of the inflate methods, which both end in bind, or pass an
 * already inflated view to bind directly. bind looks up each child by id in a fixed order and
 * throws as soon as one is absent, so a binding that is returned has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.torronix.mindricapp.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineFive;

  @NonNull
  public final LinearProgressIndicator progressBarFive;

  @NonNull
  public final MaterialRatingBar ratingFive;

  @NonNull
  public final TextView ratingFiveValue;

  private RatingViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineFive,
      @NonNull LinearProgressIndicator progressBarFive, @NonNull MaterialRatingBar ratingFive,
      @NonNull TextView ratingFiveValue) {
    this.rootView = rootView;
    this.guidelineFive = guidelineFive;
    this.progressBarFive = progressBarFive;
    this.ratingFive = ratingFive;
    this.ratingFiveValue = ratingFiveValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater has no parent from which to build layout params,
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater itself never attaches the view, which keeps the layout's own
    // root in root instead of the parent; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one error path while id still holds the
    // id that failed.
    missingId: {
      id = R.id.guideline_five;
      Guideline guidelineFive = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFive == null) {
        break missingId;
      }

      id = R.id.progress_bar_five;
      LinearProgressIndicator progressBarFive = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFive == null) {
        break missingId;
      }

      id = R.id.rating_five;
      MaterialRatingBar ratingFive = ViewBindings.findChildViewById(rootView, id);
      if (ratingFive == null) {
        break missingId;
      }

      id = R.id.rating_five_value;
      TextView ratingFiveValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingFiveValue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new RatingViewBinding((ConstraintLayout) rootView, guidelineFive, progressBarFive,
          ratingFive, ratingFiveValue);
    }
    // Turns the numeric id into its resource name, one ending in id/rating_five for example, so
    // the error message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
