/*
 * Turns an inflated fragment_cart view tree into an object whose final fields reach seventeen
 * named children and the root, so a screen can drive the cart without its own lookups. Either
 * inflate overload inflates with attach off, adds the root to the parent when asked, then calls
 * bind; bind resolves each id in alphabetical order and builds the object only when all seventeen
 * resolve. The first absent id ends the lookups and is named in a NullPointerException, so a
 * layout edit that drops or renames one of these ids fails on the first bind, not on later use.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eightbitlab.shadowview.ShadowView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.torronix.mindricapp.R;
import com.torronix.mindricapp.baseui.customview.LabelValueHorizCV;

/**
 * Binds fragment_cart: the cart's products, the delivery address card, the payment switches, the
 * price summary rows and the checkout button, with the loading and empty overlay.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout in bind; getRoot returns it for attaching or
   * setting as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LabelValueHorizCV cartTotal;

  /**
   * The three SwitchMaterial fields are held independently; nothing in this class links their
   * checked states.
   */
  @NonNull
  public final SwitchMaterial cashSwitchButton;

  @NonNull
  public final SwitchMaterial creditSwitchButton;

  /**
   * Typed as CardView, so code reaches card properties such as elevation without a cast.
   */
  @NonNull
  public final CardView deliveryCardLayout;

  @NonNull
  public final LabelValueHorizCV discount;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView lonLat;

  @NonNull
  public final AppCompatButton proceedCheckoutBtn;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final LabelValueHorizCV shipping;

  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final LinearLayout specialQuoteLayout;

  @NonNull
  public final SwitchMaterial specialQuoteSwitchButton;

  @NonNull
  public final LabelValueHorizCV subTotal;

  /**
   * Private and called only from bind, with arguments in the same alphabetical order as the
   * fields; several share a type, such as the four LabelValueHorizCV rows, so a swap among them
   * would still compile.
   */
  private FragmentCartBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressName,
      @NonNull LottieAnimationView animationView, @NonNull LabelValueHorizCV cartTotal,
      @NonNull SwitchMaterial cashSwitchButton, @NonNull SwitchMaterial creditSwitchButton,
      @NonNull CardView deliveryCardLayout, @NonNull LabelValueHorizCV discount,
      @NonNull ImageView emptyView, @NonNull TextView lonLat,
      @NonNull AppCompatButton proceedCheckoutBtn, @NonNull RecyclerView productRecyclerView,
      @NonNull ConstraintLayout progressLayout, @NonNull LabelValueHorizCV shipping,
      @NonNull ShadowView spaceShadow, @NonNull LinearLayout specialQuoteLayout,
      @NonNull SwitchMaterial specialQuoteSwitchButton, @NonNull LabelValueHorizCV subTotal) {
    // Final fields set once here mean every field names the same view for the binding's life.
    this.rootView = rootView;
    this.addressName = addressName;
    this.animationView = animationView;
    this.cartTotal = cartTotal;
    this.cashSwitchButton = cashSwitchButton;
    this.creditSwitchButton = creditSwitchButton;
    this.deliveryCardLayout = deliveryCardLayout;
    this.discount = discount;
    this.emptyView = emptyView;
    this.lonLat = lonLat;
    this.proceedCheckoutBtn = proceedCheckoutBtn;
    this.productRecyclerView = productRecyclerView;
    this.progressLayout = progressLayout;
    this.shipping = shipping;
    this.spaceShadow = spaceShadow;
    this.specialQuoteLayout = specialQuoteLayout;
    this.specialQuoteSwitchButton = specialQuoteSwitchButton;
    this.subTotal = subTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both paths produce the same fields.
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // For example, with every id but lon_lat present, the first eight lookups succeed, id holds
      // R.id.lon_lat at the break, and the exception names it; views listed after it are never
      // searched.
      id = R.id.address_name;
      // findChildViewById searches only below rootView, so a root carrying one of these ids does
      // not satisfy the lookup.
      TextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cart_total;
      // The result is cast to the local's type, so a view of a different class under cart_total
      // throws ClassCastException rather than taking the break.
      LabelValueHorizCV cartTotal = ViewBindings.findChildViewById(rootView, id);
      if (cartTotal == null) {
        break missingId;
      }

      id = R.id.cash_switch_button;
      SwitchMaterial cashSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (cashSwitchButton == null) {
        break missingId;
      }

      id = R.id.credit_switch_button;
      SwitchMaterial creditSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (creditSwitchButton == null) {
        break missingId;
      }

      id = R.id.delivery_card_layout;
      CardView deliveryCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCardLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      LabelValueHorizCV discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lon_lat;
      TextView lonLat = ViewBindings.findChildViewById(rootView, id);
      if (lonLat == null) {
        break missingId;
      }

      id = R.id.proceed_checkout_btn;
      AppCompatButton proceedCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedCheckoutBtn == null) {
        break missingId;
      }

      id = R.id.product_recycler_view;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.shipping;
      LabelValueHorizCV shipping = ViewBindings.findChildViewById(rootView, id);
      if (shipping == null) {
        break missingId;
      }

      // R.id.spaceShadow must match the layout id exactly, including its camel case, unlike the
      // snake-case ids around it.
      id = R.id.spaceShadow;
      ShadowView spaceShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadow == null) {
        break missingId;
      }

      id = R.id.special_quote_layout;
      LinearLayout specialQuoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (specialQuoteLayout == null) {
        break missingId;
      }

      id = R.id.special_quote_switch_button;
      SwitchMaterial specialQuoteSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (specialQuoteSwitchButton == null) {
        break missingId;
      }

      id = R.id.sub_total;
      LabelValueHorizCV subTotal = ViewBindings.findChildViewById(rootView, id);
      if (subTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all seventeen children are found, so
      // a root of another type throws ClassCastException at this point.
      return new FragmentCartBinding((ConstraintLayout) rootView, addressName, animationView,
          cartTotal, cashSwitchButton, creditSwitchButton, deliveryCardLayout, discount, emptyView,
          lonLat, proceedCheckoutBtn, productRecyclerView, progressLayout, shipping, spaceShadow,
          specialQuoteLayout, specialQuoteSwitchButton, subTotal);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads like
    // com.torronix.mindricapp:id/lon_lat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
