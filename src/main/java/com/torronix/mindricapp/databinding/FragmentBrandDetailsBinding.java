/*
 * Turns an inflated fragment_brand_details view tree into an object whose final fields point
 * straight at eight named children plus the root. Control runs from either inflate overload into
 * bind, which looks each id up once and either builds the binding or throws a NullPointerException
 * naming the first absent id. Nothing is cached or shared between instances; each call to bind
 * does a fresh lookup.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.torronix.mindricapp.R;

/**
 * Binds fragment_brand_details: the brand's logo and name over its product grid, with the loading
 * and empty overlay.
 */
public final class FragmentBrandDetailsBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind; getRoot returns it, and it is the view a
   * caller attaches or sets as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight child views below are each required: bind fails unless all are present, so none of
   * these fields is ever null.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialRippleLayout backBtnRipple;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has found.
   */
  private FragmentBrandDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull MaterialRippleLayout backBtnRipple,
      @NonNull ImageView brandImage, @NonNull TextView brandName, @NonNull ImageView emptyView,
      @NonNull ConstraintLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backBtnRipple = backBtnRipple;
    this.brandImage = brandImage;
    this.brandName = brandName;
    this.emptyView = emptyView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrandDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that sits in no container; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_brand_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // Lookups run in alphabetical order of id, and id is updated before each one. For example,
      // if brand_image is absent, the first two lookups succeed, id then holds R.id.brand_image,
      // and the message carries the full resource name such as
      // com.torronix.mindricapp:id/brand_image.
      id = R.id.animation_view;
      // findChildViewById searches only beneath rootView, and its result is cast to the local's
      // type, so a view of another class under this id throws ClassCastException instead of
      // reaching the break.
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back_btn_ripple;
      MaterialRippleLayout backBtnRipple = ViewBindings.findChildViewById(rootView, id);
      if (backBtnRipple == null) {
        break missingId;
      }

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

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes only after all eight children are found, so
      // a wrong root type with all children present throws ClassCastException here.
      return new FragmentBrandDetailsBinding((ConstraintLayout) rootView, animationView,
          backBtnRipple, brandImage, brandName, emptyView, progressLayout, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
