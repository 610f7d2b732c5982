/*
 * Gives typed access to the views of the estimate_details_fragment layout: inflate builds the view
 * tree, bind looks up each required child by ID, and the private constructor stores the results in
 * final fields. Each inflate overload ends in bind, so a binding only exists once all eighteen
 * child views were found. bind works on any already-inflated root, but that root must be a
 * ConstraintLayout. A missing view ends the lookups at once and is reported by its resource name.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronix.mindricapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Holds one reference per ID'd view in the layout; the fields are public and final and never
 * change after construction.
 */
public final class EstimateDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awaitTorronix;

  @NonNull
  public final FancyButton btnAccept;

  @NonNull
  public final FancyButton btnNegotiate;

  @NonNull
  public final FancyButton btnReject;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final CardView detailsCardLayout;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final MoneyTextView offeredPrice;

  @NonNull
  public final LinearLayout oprBottomAction;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ConstraintLayout outstandingBalLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  private EstimateDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awaitTorronix, @NonNull FancyButton btnAccept,
      @NonNull FancyButton btnNegotiate, @NonNull FancyButton btnReject,
      @NonNull NestedScrollView contentLayout, @NonNull CardView detailsCardLayout,
      @NonNull Guideline guideline0, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline4, @NonNull MoneyTextView offeredPrice,
      @NonNull LinearLayout oprBottomAction, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull ConstraintLayout outstandingBalLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.awaitTorronix = awaitTorronix;
    this.btnAccept = btnAccept;
    this.btnNegotiate = btnNegotiate;
    this.btnReject = btnReject;
    this.contentLayout = contentLayout;
    this.detailsCardLayout = detailsCardLayout;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.offeredPrice = offeredPrice;
    this.oprBottomAction = oprBottomAction;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.outstandingBalLayout = outstandingBalLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container.
   */
  @NonNull
  public static EstimateDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed when not attaching so that the root's layout parameters are
    // resolved against it; attaching is done separately below.
    View root = inflater.inflate(R.layout.estimate_details_fragment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and fails on the first one that is absent, so
   * later IDs are never checked once one is missing.
   */
  @NonNull
  public static EstimateDetailsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // A labeled block lets every failed lookup jump straight to the single error path below,
    // keeping the ID that failed in id.
    missingId: {
      id = R.id.await_torronix;
      TextView awaitTorronix = ViewBindings.findChildViewById(rootView, id);
      if (awaitTorronix == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      FancyButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_negotiate;
      FancyButton btnNegotiate = ViewBindings.findChildViewById(rootView, id);
      if (btnNegotiate == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      FancyButton btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.details_card_layout;
      CardView detailsCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardLayout == null) {
        break missingId;
      }

      id = R.id.guideline0;
      Guideline guideline0 = ViewBindings.findChildViewById(rootView, id);
      if (guideline0 == null) {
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

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.offered_price;
      MoneyTextView offeredPrice = ViewBindings.findChildViewById(rootView, id);
      if (offeredPrice == null) {
        break missingId;
      }

      id = R.id.opr_bottom_action;
      LinearLayout oprBottomAction = ViewBindings.findChildViewById(rootView, id);
      if (oprBottomAction == null) {
        break missingId;
      }

      id = R.id.order_date;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.outstanding_bal_layout;
      ConstraintLayout outstandingBalLayout = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalLayout == null) {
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

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the passed root is not a ConstraintLayout.
      return new EstimateDetailsFragmentBinding((ConstraintLayout) rootView, awaitTorronix,
          btnAccept, btnNegotiate, btnReject, contentLayout, detailsCardLayout, guideline0,
          guideline1, guideline2, guideline4, offeredPrice, oprBottomAction, orderDate, orderNumber,
          outstandingBalLayout, recyclerView, swipeRefreshLayout, topLayout);
    }
    // Reached only through a break, so id is the first missing view; for example, if
    // await_torronix is found but btn_accept is not, id is R.id.btn_accept and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so callers see a missing required view as a null-reference
    // failure carrying the view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
