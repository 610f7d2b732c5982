/*
 * Wraps one inflated fragment_explore view tree and gives callers typed, final references to its
 * search, filter, results, empty-state, no-internet and cart-panel views. The usual path is
 * inflate, which builds the tree and optionally attaches it, then bind, which finds each required
 * child by ID in a fixed order and passes them to the private constructor. bind can also be called
 * on a tree built elsewhere. A missing view or a view of the wrong type stops binding with an
 * exception, so a binding is returned only when every field is set.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eightbitlab.shadowview.ShadowView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torronix.mindricapp.R;

/**
 * Binds fragment_explore: the search field, the active-filter line, the results grid, the empty
 * and no-internet states, the filter button and the added-to-cart panel. The root is also held
 * as productContainer.
 */
public final class FragmentExploreBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; productContainer holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All view fields are final and assigned once by the constructor, so a binding keeps pointing at
   * the tree it was made from and cannot be moved to another tree.
   */
  @NonNull
  public final FrameLayout addedToCartLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AppCompatButton continueShoppingButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final FloatingActionButton filterFab;

  @NonNull
  public final TextView filteringBy;

  @NonNull
  public final LinearLayout filteringByLayout;

  @NonNull
  public final ImageView noInternetImage;

  @NonNull
  public final AppCompatButton proceedCheckoutBtn;

  /**
   * The layout's root itself: the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final AppCompatButton productRequestButton;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the AppCompat SearchView, not android.widget.SearchView, so the view the layout
   * declares under this ID must be that class or one of its subclasses.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final ShadowView spaceShadowProceed;

  /**
   * Private, so bind is the only way this class builds an instance; bind checks each view before
   * this runs, and the constructor only stores the references.
   */
  private FragmentExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addedToCartLayout, @NonNull LottieAnimationView animationView,
      @NonNull ImageView closeIcon, @NonNull AppCompatButton continueShoppingButton,
      @NonNull ImageView emptyImage, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView emptyView, @NonNull FloatingActionButton filterFab,
      @NonNull TextView filteringBy, @NonNull LinearLayout filteringByLayout,
      @NonNull ImageView noInternetImage, @NonNull AppCompatButton proceedCheckoutBtn,
      @NonNull ConstraintLayout productContainer, @NonNull AppCompatButton productRequestButton,
      @NonNull ConstraintLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull SearchView search, @NonNull ShadowView spaceShadowProceed) {
    this.rootView = rootView;
    this.addedToCartLayout = addedToCartLayout;
    this.animationView = animationView;
    this.closeIcon = closeIcon;
    this.continueShoppingButton = continueShoppingButton;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.filterFab = filterFab;
    this.filteringBy = filteringBy;
    this.filteringByLayout = filteringByLayout;
    this.noInternetImage = noInternetImage;
    this.proceedCheckoutBtn = proceedCheckoutBtn;
    this.productContainer = productContainer;
    this.productRequestButton = productRequestButton;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.search = search;
    this.spaceShadowProceed = spaceShadowProceed;
  }

  /**
   * Returns the ConstraintLayout that bind cast the root to, which is the view a host places on
   * screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with false: the tree is left detached, and the caller decides where to add
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    // When false, a passed parent only supplies layout params and the root is not added to it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish in bind, so they throw for a missing view just as a direct
    // bind call does.
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // IDs are checked in this order, and the first one absent ends the block. With close_icon
      // and search both missing, the message names close_icon, because it is checked first.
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

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.continue_shopping_button;
      AppCompatButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so the cast happens on this assignment; a view
      // with the right ID but another class throws ClassCastException here, not the missing-view
      // exception below.
      id = R.id.filter_fab;
      FloatingActionButton filterFab = ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = R.id.filtering_by;
      TextView filteringBy = ViewBindings.findChildViewById(rootView, id);
      if (filteringBy == null) {
        break missingId;
      }

      id = R.id.filtering_by_layout;
      LinearLayout filteringByLayout = ViewBindings.findChildViewById(rootView, id);
      if (filteringByLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_image;
      ImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      id = R.id.proceed_checkout_btn;
      AppCompatButton proceedCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedCheckoutBtn == null) {
        break missingId;
      }

      // Taken from the root instead of looked up.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      // The root cast above comes only after eleven lookups succeed, so a non-ConstraintLayout
      // root with those eleven views present fails there with ClassCastException.
      id = R.id.product_request_button;
      AppCompatButton productRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (productRequestButton == null) {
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

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spaceShadowProceed;
      ShadowView spaceShadowProceed = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadowProceed == null) {
        break missingId;
      }

      // The same root is passed as both rootView and productContainer, so getRoot() and
      // productContainer are one object.
      return new FragmentExploreBinding((ConstraintLayout) rootView, addedToCartLayout,
          animationView, closeIcon, continueShoppingButton, emptyImage, emptyLayout, emptyView,
          filterFab, filteringBy, filteringByLayout, noInternetImage, proceedCheckoutBtn,
          productContainer, productRequestButton, progressLayout, recyclerView, search,
          spaceShadowProceed);
    }
    // Only a break reaches this point, with id holding the first missing view's ID;
    // getResourceName turns that integer into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so it passes to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
