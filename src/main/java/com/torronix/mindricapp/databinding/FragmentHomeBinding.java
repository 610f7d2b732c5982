/*
 * Wraps one inflated fragment_home view tree and exposes its carousel, category strip, product
 * grid, shimmer, refresh layout and cart-panel views as typed final fields. inflate builds the
 * tree from the layout and may attach it to a parent, then hands the root to bind. bind finds each
 * required child by ID in a fixed order and builds the binding through the private constructor.
 * The first missing view stops binding with an exception, so a returned binding never holds a null
 * view.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eightbitlab.shadowview.ShadowView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torronix.mindricapp.R;
import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Binds fragment_home: the adverts carousel, the category strip, the product grid with its
 * shimmer placeholder, and the added-to-cart panel. The root is also held as productContainer,
 * the scene the panel's transitions run in.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot; productContainer refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each view field is final and assigned once by the constructor, so a binding stays tied to the
   * tree it was built from.
   */
  @NonNull
  public final FrameLayout addedToCartLayout;

  @NonNull
  public final ImageCarousel advertsCarousel;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final AppCompatButton continueShoppingButton;

  @NonNull
  public final AppCompatButton proceedCheckoutBtn;

  /**
   * The layout's root itself: the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShadowView spaceShadowProceed;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so in this class instances come only from bind, after every lookup has succeeded; the
   * constructor only stores the references.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addedToCartLayout, @NonNull ImageCarousel advertsCarousel,
      @NonNull RecyclerView categoryRecyclerView, @NonNull AppCompatButton continueShoppingButton,
      @NonNull AppCompatButton proceedCheckoutBtn, @NonNull ConstraintLayout productContainer,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShadowView spaceShadowProceed, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addedToCartLayout = addedToCartLayout;
    this.advertsCarousel = advertsCarousel;
    this.categoryRecyclerView = categoryRecyclerView;
    this.continueShoppingButton = continueShoppingButton;
    this.proceedCheckoutBtn = proceedCheckoutBtn;
    this.productContainer = productContainer;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.spaceShadowProceed = spaceShadowProceed;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout, so a root of any other type never gets
   * this far.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false leaves the tree detached, with no layout params from a parent; the
    // caller adds getRoot() where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // With false, a non-null parent only shapes the layout params and the root is not added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads go through bind, so a layout missing a required view fails the same
    // way here as in a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // Lookups follow this order, and the first absent ID ends the block. If adverts_carousel and
      // shimmer_layout are both missing, the message names only adverts_carousel.
      id = R.id.added_to_cart_layout;
      FrameLayout addedToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedToCartLayout == null) {
        break missingId;
      }

      id = R.id.adverts_carousel;
      ImageCarousel advertsCarousel = ViewBindings.findChildViewById(rootView, id);
      if (advertsCarousel == null) {
        break missingId;
      }

      id = R.id.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.continue_shopping_button;
      AppCompatButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.proceed_checkout_btn;
      AppCompatButton proceedCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedCheckoutBtn == null) {
        break missingId;
      }

      // Taken from the root instead of looked up.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      // The root cast above runs once the first five views are found; a root that is not a
      // ConstraintLayout throws ClassCastException there.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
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

      // The root is passed as both rootView and productContainer, so getRoot() and
      // productContainer are the same object.
      return new FragmentHomeBinding((ConstraintLayout) rootView, addedToCartLayout,
          advertsCarousel, categoryRecyclerView, continueShoppingButton, proceedCheckoutBtn,
          productContainer, recyclerView, shimmerLayout, spaceShadowProceed, swipeRefreshLayout);
    }
    // Reached only through a break, with id still holding the missing view's ID; getResourceName
    // turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
