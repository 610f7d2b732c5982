/*
 * Binds the item_custom_carousel layout, whose root is a MaterialCardView wrapping one ImageView.
 * bind takes the root itself as the container, looks up only the image by id, and throws with its
 * resource name if the image is absent.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.torronix.mindricapp.R;

public final class ItemCustomCarouselBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as the root view, exposed under a second name and obtained by cast instead of
   * lookup.
   */
  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ImageView imageView;

  private ItemCustomCarouselBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView container, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach false keeps the returned view as the card itself, which bind casts; with
    // attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.item_custom_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomCarouselBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any id is assigned. A root that isn't a MaterialCardView throws
      // ClassCastException here, never the missing-view error, so id is always set on the only
      // path to the throw below.
      MaterialCardView container = (MaterialCardView) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ItemCustomCarouselBinding((MaterialCardView) rootView, container, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
