/*
 * Binds the item_cart_product layout: a ConstraintLayout root with a RoundedImageView, name,
 * description and total text views, a NumberPicker, an image button, two LinearLayouts and three
 * guidelines. The two inflate overloads end in bind, which resolves each of the eleven required
 * children by id in a fixed order and builds a holder of their references. If any child is absent,
 * bind stops at the first missing one and throws with that id's resource name. The error therefore
 * always names the earliest failure in the order below.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torronix.mindricapp.R;

import it.sephiroth.android.library.numberpicker.NumberPicker;

public final class ItemCartProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The three guidelines are layout helpers that draw nothing, yet bind still treats each as
   * required and throws if one is absent from the layout.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView productDescription;

  @NonNull
  public final RoundedImageView productImage;

  @NonNull
  public final TextView productName;

  /**
   * NumberPicker from the sephiroth numberpicker library. The layout must declare this class, or a
   * subclass, at quantity_number_picker; a view of another class there makes the typed lookup
   * throw ClassCastException.
   */
  @NonNull
  public final NumberPicker quantityNumberPicker;

  @NonNull
  public final AppCompatImageButton removeBtn;

  @NonNull
  public final LinearLayout subContent;

  @NonNull
  public final TextView total;

  private ItemCartProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull Guideline guideline, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView productDescription,
      @NonNull RoundedImageView productImage, @NonNull TextView productName,
      @NonNull NumberPicker quantityNumberPicker, @NonNull AppCompatImageButton removeBtn,
      @NonNull LinearLayout subContent, @NonNull TextView total) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.productDescription = productDescription;
    this.productImage = productImage;
    this.productName = productName;
    this.quantityNumberPicker = quantityNumberPicker;
    this.removeBtn = removeBtn;
    this.subContent = subContent;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout params from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach false lets the inflater derive layout params from it.
    // Attaching by hand afterwards means bind always receives the row root rather than the parent,
    // which the inflater would return with attach true. parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result leaves exactly the reported id here.
      // Reordering these steps changes which view is named when several are missing: with both
      // content_layout and total absent, only content_layout is reported.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.product_description;
      TextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image;
      RoundedImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantity_number_picker;
      NumberPicker quantityNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (quantityNumberPicker == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      AppCompatImageButton removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.sub_content;
      LinearLayout subContent = ViewBindings.findChildViewById(rootView, id);
      if (subContent == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new ItemCartProductBinding((ConstraintLayout) rootView, contentLayout, guideline,
          guideline2, guideline3, productDescription, productImage, productName,
          quantityNumberPicker, removeBtn, subContent, total);
    }
    // Reached only by a break above; getResourceName turns the stored id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
