/*
 * Connects the fragment_product_recommendation layout to fourteen public, typed view references,
 * so calling code can reach those views without its own id lookups. Either inflate overload builds
 * the view tree and passes it to bind. A caller that already has an inflated tree can call bind
 * directly. bind looks up every required id in a fixed order, then either builds the object or
 * throws an exception naming the first id it could not find. The resulting instance holds only
 * final references and exposes the root through getRoot.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

/**
 * Instances come only from bind, because the constructor is private; after a successful bind,
 * every field is set once and none is null.
 */
public final class FragmentProductRecommendationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed as
   * productContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout addedToCartLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton continueShoppingButton;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final LinearLayout makePaymentLayout;

  @NonNull
  public final AppCompatButton proceedCheckoutBtn;

  /**
   * Not found by id: bind stores the root view itself here, so this is the same object getRoot
   * returns.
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
   * Takes the views in field order; bind calls it only after each lookup has been checked for
   * null.
   */
  private FragmentProductRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addedToCartLayout, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatButton continueShoppingButton, @NonNull ImageView emptyView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull LinearLayout makePaymentLayout, @NonNull AppCompatButton proceedCheckoutBtn,
      @NonNull ConstraintLayout productContainer, @NonNull ConstraintLayout progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull ShadowView spaceShadowProceed,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addedToCartLayout = addedToCartLayout;
    this.animationView = animationView;
    this.continueShoppingButton = continueShoppingButton;
    this.emptyView = emptyView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.makePaymentLayout = makePaymentLayout;
    this.proceedCheckoutBtn = proceedCheckoutBtn;
    this.productContainer = productContainer;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.spaceShadowProceed = spaceShadowProceed;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Returns the root already narrowed to ConstraintLayout, a type that bind's cast guaranteed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentProductRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProductRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always false here and done by hand below, so bind always receives the layout's own root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_product_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException before any
   * binding is built.
   */
  @NonNull
  public static FragmentProductRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block is a shared failure exit: any null lookup breaks out with id still holding
    // the failed id and skips the return. Example: if recycler_view is absent, the ten lookups
    // before it succeed, the root cast for productContainer runs, and then the break happens with
    // id equal to R.id.recycler_view.
    missingId: {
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

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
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

      id = R.id.make_payment_layout;
      LinearLayout makePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentLayout == null) {
        break missingId;
      }

      id = R.id.proceed_checkout_btn;
      AppCompatButton proceedCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedCheckoutBtn == null) {
        break missingId;
      }

      // The root is used as is rather than looked up, because findChildViewById skips the view it
      // is given; this step leaves id unchanged.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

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

      // Reached only when every lookup returned non-null; the root is cast again for the private
      // rootView field.
      return new FragmentProductRecommendationBinding((ConstraintLayout) rootView,
          addedToCartLayout, animationView, continueShoppingButton, emptyView, guideline1,
          guideline2, guideline3, makePaymentLayout, proceedCheckoutBtn, productContainer,
          progressLayout, recyclerView, spaceShadowProceed, swipeRefreshLayout);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // shows which view is missing instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException whose message names the missing view; no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
