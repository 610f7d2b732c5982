/*
 * Collects the eight required child views of the order-list layout, together with its
 * ConstraintLayout root, into one immutable object. inflate builds the tree and passes its root to
 * bind, which may also be handed a tree inflated elsewhere. bind looks up each child by ID in a
 * fixed order, stops at the first one absent and throws a NullPointerException naming it, so
 * callers get either every field filled or no binding at all. The money fields, list, refresh
 * wrapper and payment button are exposed as public final fields for callers to fill and wire.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;
import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * Binds fragment_order_list: the account totals, the order list, the empty overlay and the
 * make-payment button.
 */
public final class FragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton makePaymentButton;

  /**
   * One of three MoneyTextView fields; outstandingBal, totalOrders and totalPayments share a type,
   * so swapping them compiles and only shows up on screen.
   */
  @NonNull
  public final MoneyTextView outstandingBal;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the ID spaceShadow, spelled in camel case unlike the other IDs here; the
   * product-overview layout uses the same ID name, and the root-scoped lookup keeps them apart.
   */
  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MoneyTextView totalOrders;

  @NonNull
  public final MoneyTextView totalPayments;

  private FragmentOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton makePaymentButton, @NonNull MoneyTextView outstandingBal,
      @NonNull ConstraintLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull ShadowView spaceShadow, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MoneyTextView totalOrders, @NonNull MoneyTextView totalPayments) {
    this.rootView = rootView;
    this.makePaymentButton = makePaymentButton;
    this.outstandingBal = outstandingBal;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.spaceShadow = spaceShadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalOrders = totalOrders;
    this.totalPayments = totalPayments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root gets no LayoutParams from its XML layout_ attributes until
    // something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // The first failing check leaves id on that view's ID. For example, if recycler_view is
      // absent, the three earlier lookups have passed, the message names recycler_view, and the
      // four later lookups are never tried.
      id = R.id.make_payment_button;
      AppCompatButton makePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButton == null) {
        break missingId;
      }

      id = R.id.outstanding_bal;
      MoneyTextView outstandingBal = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBal == null) {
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

      id = R.id.spaceShadow;
      ShadowView spaceShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadow == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.total_orders;
      MoneyTextView totalOrders = ViewBindings.findChildViewById(rootView, id);
      if (totalOrders == null) {
        break missingId;
      }

      id = R.id.total_payments;
      MoneyTextView totalPayments = ViewBindings.findChildViewById(rootView, id);
      if (totalPayments == null) {
        break missingId;
      }

      // All eight lookups have passed, so the root cast to ConstraintLayout is the only step left
      // that can fail, with ClassCastException.
      return new FragmentOrderListBinding((ConstraintLayout) rootView, makePaymentButton,
          outstandingBal, progressLayout, recyclerView, spaceShadow, swipeRefreshLayout,
          totalOrders, totalPayments);
    }
    // The integer ID is turned back into its name only on this failure path, so a successful bind
    // does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
