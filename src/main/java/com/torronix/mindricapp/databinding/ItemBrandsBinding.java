/*
 * Binds the views of the item_brands layout: a ConstraintLayout root holding an ImageView, a
 * CardView and a name TextView. Callers either inflate the layout through one of the inflate
 * methods, which end in bind, or pass an already inflated root straight to bind. bind looks up
 * each required child by id and throws naming the first one absent. Otherwise it builds an
 * instance whose final fields stay fixed for its lifetime.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.mindricapp.R;

public final class ItemBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView imageLayout;

  private ItemBrandsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandImage,
      @NonNull TextView brandName, @NonNull ConstraintLayout container,
      @NonNull CardView imageLayout) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.brandName = brandName;
    this.container = container;
    this.imageLayout = imageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach false lets the inflater build layout params from it,
    // and the returned view stays the row itself. Attaching is done separately below, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.brand_name;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image_layout;
      CardView imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      return new ItemBrandsBinding((ConstraintLayout) rootView, brandImage, brandName, container,
          imageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
