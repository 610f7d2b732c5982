/*
 * Binds the product-overview layout into one immutable object: fifteen child views found by ID,
 * plus the root itself under a second name. inflate creates the tree and hands the root to bind.
 * bind resolves each child in a fixed order and throws a NullPointerException naming the first ID
 * it cannot find, so a binding is returned only with every field set. productContainer is not
 * looked up; it is the root cast to ConstraintLayout, so it and getRoot give the same object.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;
import it.sephiroth.android.library.numberpicker.NumberPicker;
import me.relex.circleindicator.CircleIndicator2;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import org.fabiomsr.moneytextview.MoneyTextView;
import org.imaginativeworld.whynotimagecarousel.ImageCarousel;
import standins.views.ExpandableTextView;

/**
 * Binds fragment_product_overview: the image carousel and its indicator, name, rating, price,
 * expandable description, quantity picker, add-to-cart button and the added-to-cart panel. The
 * root is also held as productContainer.
 */
public final class FragmentProductOverviewBinding implements ViewBinding {
  /**
   * Held with its concrete ConstraintLayout type so getRoot needs no cast at call sites.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar addCartProgressBar;

  /**
   * addToCart, continueShoppingButton and proceedCheckoutBtn share the AppCompatButton type, so
   * mixing them up compiles without complaint.
   */
  @NonNull
  public final AppCompatButton addToCart;

  @NonNull
  public final FrameLayout addedToCartLayout;

  @NonNull
  public final AppCompatButton continueShoppingButton;

  @NonNull
  public final CircleIndicator2 customIndicator;

  @NonNull
  public final AppCompatButton proceedCheckoutBtn;

  /**
   * The layout's root itself: the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final ExpandableTextView productDescription;

  @NonNull
  public final ImageCarousel productImageCarousel;

  @NonNull
  public final TextView productName;

  @NonNull
  public final MoneyTextView productPrice;

  @NonNull
  public final Button readMoreButton;

  /**
   * spaceShadow and spaceShadowProceed are two ShadowViews with separate IDs; the order-list
   * layout also uses the spaceShadow ID name, which is fine because lookups are scoped to this
   * root.
   */
  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final ShadowView spaceShadowProceed;

  @NonNull
  public final NumberPicker ticketCountNumberPicker;

  @NonNull
  public final MaterialRatingBar userRating;

  /**
   * Private, and bind is its only caller; that is what keeps productContainer and rootView the
   * same reference.
   */
  private FragmentProductOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar addCartProgressBar, @NonNull AppCompatButton addToCart,
      @NonNull FrameLayout addedToCartLayout, @NonNull AppCompatButton continueShoppingButton,
      @NonNull CircleIndicator2 customIndicator, @NonNull AppCompatButton proceedCheckoutBtn,
      @NonNull ConstraintLayout productContainer, @NonNull ExpandableTextView productDescription,
      @NonNull ImageCarousel productImageCarousel, @NonNull TextView productName,
      @NonNull MoneyTextView productPrice, @NonNull Button readMoreButton,
      @NonNull ShadowView spaceShadow, @NonNull ShadowView spaceShadowProceed,
      @NonNull NumberPicker ticketCountNumberPicker, @NonNull MaterialRatingBar userRating) {
    this.rootView = rootView;
    this.addCartProgressBar = addCartProgressBar;
    this.addToCart = addToCart;
    this.addedToCartLayout = addedToCartLayout;
    this.continueShoppingButton = continueShoppingButton;
    this.customIndicator = customIndicator;
    this.proceedCheckoutBtn = proceedCheckoutBtn;
    this.productContainer = productContainer;
    this.productDescription = productDescription;
    this.productImageCarousel = productImageCarousel;
    this.productName = productName;
    this.productPrice = productPrice;
    this.readMoreButton = readMoreButton;
    this.spaceShadow = spaceShadow;
    this.spaceShadowProceed = spaceShadowProceed;
    this.ticketCountNumberPicker = ticketCountNumberPicker;
    this.userRating = userRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload: the root's XML layout_ attributes are not turned into LayoutParams,
    // so the root takes the defaults of whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // Checks follow the alphabetical order of the field names, and productContainer's place in
      // that order puts the root cast between proceedCheckoutBtn and productDescription.
      id = R.id.add_cart_progress_bar;
      ProgressBar addCartProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (addCartProgressBar == null) {
        break missingId;
      }

      id = R.id.add_to_cart;
      AppCompatButton addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.added_to_cart_layout;
      FrameLayout addedToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addedToCartLayout == null) {
        break missingId;
      }

      id = R.id.continue_shopping_button;
      AppCompatButton continueShoppingButton = ViewBindings.findChildViewById(rootView, id);
      if (continueShoppingButton == null) {
        break missingId;
      }

      id = R.id.custom_indicator;
      CircleIndicator2 customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.proceed_checkout_btn;
      AppCompatButton proceedCheckoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedCheckoutBtn == null) {
        break missingId;
      }

      // Taken from the root instead of looked up.
      ConstraintLayout productContainer = (ConstraintLayout) rootView;

      // If the root is not a ConstraintLayout, the cast just above has already thrown
      // ClassCastException after six successful lookups, so none of the lookups from here on run.
      id = R.id.product_description;
      // findChildViewById casts its result to the declared type, so a view of another class under
      // this ID fails with ClassCastException at this assignment rather than with the missing-view
      // message.
      ExpandableTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_image_carousel;
      ImageCarousel productImageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (productImageCarousel == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      MoneyTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.read_more_button;
      Button readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      id = R.id.spaceShadow;
      ShadowView spaceShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadow == null) {
        break missingId;
      }

      id = R.id.spaceShadowProceed;
      ShadowView spaceShadowProceed = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadowProceed == null) {
        break missingId;
      }

      // If only ticket_count_number_picker is absent, thirteen lookups succeed, the message names
      // that ID, and user_rating is never checked.
      id = R.id.ticket_count_number_picker;
      NumberPicker ticketCountNumberPicker = ViewBindings.findChildViewById(rootView, id);
      if (ticketCountNumberPicker == null) {
        break missingId;
      }

      id = R.id.user_rating;
      MaterialRatingBar userRating = ViewBindings.findChildViewById(rootView, id);
      if (userRating == null) {
        break missingId;
      }

      // The root is cast again here; this cannot fail, because the same cast already succeeded
      // when productContainer was set.
      return new FragmentProductOverviewBinding((ConstraintLayout) rootView, addCartProgressBar,
          addToCart, addedToCartLayout, continueShoppingButton, customIndicator, proceedCheckoutBtn,
          productContainer, productDescription, productImageCarousel, productName, productPrice,
          readMoreButton, spaceShadow, spaceShadowProceed, ticketCountNumberPicker, userRating);
    }
    // id still holds the failing lookup's ID because the break skips every later assignment.
    // productContainer never sets id, so it can never be the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
