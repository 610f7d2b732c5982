/*
 * Binds the item_category_big layout, whose FrameLayout root holds a CardView, a category
 * ImageView and a title TextView. Both inflate methods produce a root and pass it to bind. bind
 * checks for the image, then the title, then the card, and returns an instance holding them, or
 * throws naming the first one not found.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.mindricapp.R;

public final class ItemCategoryBigBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryTitle;

  /**
   * A plain CardView found by lookup beneath the root, unlike the carousel binding, where the
   * container is the root itself.
   */
  @NonNull
  public final CardView container;

  private ItemCategoryBigBinding(@NonNull FrameLayout rootView, @NonNull ImageView categoryImage,
      @NonNull TextView categoryTitle, @NonNull CardView container) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.categoryTitle = categoryTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done below with addView, so the returned binding always
    // wraps the inflated row. parent, when given, supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBigBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = R.id.category_title;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root class throws ClassCastException even
      // when all three children exist.
      return new ItemCategoryBigBinding((FrameLayout) rootView, categoryImage, categoryTitle,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
