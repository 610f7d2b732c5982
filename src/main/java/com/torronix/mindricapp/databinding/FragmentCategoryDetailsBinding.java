/*
 * Wraps one inflated fragment_category_details view tree and exposes its named views as final
 * fields, so callers do not repeat ID lookups. The usual path is inflate, which builds the tree
 * from the layout and may attach it to a parent, then bind, which finds each required child by ID
 * and passes them all to the private constructor. bind can also be called on a tree inflated
 * elsewhere. A missing required child stops binding with an exception, so every binding that is
 * returned has all of its fields non-null.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

/**
 * Binds fragment_category_details: the category's product grid, the loading and empty overlay and
 * the added-to-cart panel. The root is also held as productContainer.
 */
public final class FragmentCategoryDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; the public productContainer points at this
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and set once in the constructor, so a binding always points at the
   * tree it was bound from; another tree needs a new binding.
   */
  @NonNull
  public final FrameLayout addedToCartLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton continueShoppingButton;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final AppCompatButton proceedCheckoutBtn;

  /**
   * The layout's root itself: the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowView spaceShadowProceed;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so in this class instances come only from bind, which has already null-checked each
   * argument; it only stores references and does no lookups.
   */
  private FragmentCategoryDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addedToCartLayout, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatButton continueShoppingButton, @NonNull ImageView emptyView,
      @NonNull AppCompatButton proceedCheckoutBtn, @NonNull ConstraintLayout productContainer,
      @NonNull ConstraintLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShadowView spaceShadowProceed, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addedToCartLayout = addedToCartLayout;
    this.animationView = animationView;
    this.continueShoppingButton = continueShoppingButton;
    this.emptyView = emptyView;
    this.proceedCheckoutBtn = proceedCheckoutBtn;
    this.productContainer = productContainer;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.spaceShadowProceed = spaceShadowProceed;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Typed as ConstraintLayout because bind casts the root to that type before building the
   * binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached tree whose layout params do not come from any
    // parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_details, parent, false);
    // With false the root stays detached even when a parent is passed, and that parent then only
    // shapes the layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they fail the same way bind does when the layout lacks a
    // required view.
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // Lookups run in this fixed order. If both animation_view and recycler_view are absent, the
      // block stops at animation_view, and the exception names only that view.
      id = R.id.added_to_cart_layout;
      FrameLayout addedToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedToCartLayout == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.continue_shopping_button;
      AppCompatButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.proceed_checkout_btn;
      AppCompatButton proceedCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedCheckoutBtn == null) {
        break missingId;
      }

      // Taken from the root instead of looked up.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, the cast above throws ClassCastException once the
      // first five views have been found; a view missing before that point ends in the
      // NullPointerException below instead.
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

      id = R.id.spaceShadowProceed;
      ShadowView spaceShadowProceed = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadowProceed == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot() and productContainer return
      // one and the same object.
      return new FragmentCategoryDetailsBinding((ConstraintLayout) rootView, addedToCartLayout,
          animationView, continueShoppingButton, emptyView, proceedCheckoutBtn, productContainer,
          progressLayout, recyclerView, spaceShadowProceed, swipeRefreshLayout);
    }
    // Reached only through a break; getResourceName turns the integer ID into its resource name,
    // so the message shows the layout's ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so it reaches whoever called bind or either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
