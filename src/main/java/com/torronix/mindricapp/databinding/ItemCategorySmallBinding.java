/*
 * Binds the item_category_small layout, a FrameLayout root containing a MaterialCardView, a
 * category ImageView and a title TextView. inflate creates the row and hands it to bind. bind
 * locates the image, then the title, then the card, and either returns a holder of all three or
 * throws naming the first missing id. It mirrors the big category binding except that its card is
 * a MaterialCardView.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torronix.mindricapp.R;

public final class ItemCategorySmallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryTitle;

  /**
   * Must be declared as a MaterialCardView, or subclass, in the layout; a plain CardView at this
   * id makes the typed lookup throw ClassCastException.
   */
  @NonNull
  public final MaterialCardView container;

  private ItemCategorySmallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView categoryImage, @NonNull TextView categoryTitle,
      @NonNull MaterialCardView container) {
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
  public static ItemCategorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategorySmallBinding bind(@NonNull View rootView) {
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
      // R.id.container is a single app-wide constant, so this is the same id the big category item
      // looks up; only the expected view class differs.
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ItemCategorySmallBinding((FrameLayout) rootView, categoryImage, categoryTitle,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
