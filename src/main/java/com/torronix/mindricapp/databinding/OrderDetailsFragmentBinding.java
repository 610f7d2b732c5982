/*
 * Gives typed, non-null access to 27 child views of the order_details_fragment layout, whose root
 * is a ConstraintLayout. Both inflate overloads end in bind, so every instance passes the same
 * check. bind looks up each required ID below the root in a fixed order and passes the results to
 * the private constructor, which keeps them in final fields. If any view is absent, bind throws
 * instead of returning a partial binding. Holding an instance keeps every referenced view
 * reachable.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

import org.fabiomsr.moneytextview.MoneyTextView;

public final class OrderDetailsFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelOrderButton;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final CardView detailsCardLayout;

  /**
   * Each Guideline field is required by bind just like the visible views, so removing any of them
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guidelineCard;

  /**
   * This field is an AppCompatButton, while the cancel and reorder buttons are plain Button. The
   * field type is the type bind casts to, so the view with this ID must be an AppCompatButton or a
   * subclass.
   */
  @NonNull
  public final AppCompatButton makePaymentButton;

  @NonNull
  public final LinearLayout makePaymentLayout;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final Guideline outsGuideline;

  /**
   * The MoneyTextView fields are typed to that library class, so the layout must use it or a
   * subclass for these IDs.
   */
  @NonNull
  public final MoneyTextView outstandingBalBottom;

  @NonNull
  public final ConstraintLayout outstandingBalLayout;

  @NonNull
  public final MoneyTextView outstandingBalTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button reorderButton;

  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final TextView status;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final MoneyTextView totalPayments;

  @NonNull
  public final TextView totalPaymentsLabel;

  @NonNull
  public final MoneyTextView totalPrice;

  /**
   * Private, so bind is the only way to obtain an instance. The parameters follow the same ID
   * order as the lookups in bind, and each one is stored unchanged.
   */
  private OrderDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelOrderButton, @NonNull NestedScrollView contentLayout,
      @NonNull CardView detailsCardLayout, @NonNull Guideline guideline0,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline4,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7,
      @NonNull Guideline guidelineCard, @NonNull AppCompatButton makePaymentButton,
      @NonNull LinearLayout makePaymentLayout, @NonNull TextView orderDate,
      @NonNull TextView orderNumber, @NonNull Guideline outsGuideline,
      @NonNull MoneyTextView outstandingBalBottom,
      @NonNull ConstraintLayout outstandingBalLayout, @NonNull MoneyTextView outstandingBalTop,
      @NonNull RecyclerView recyclerView, @NonNull Button reorderButton,
      @NonNull ShadowView spaceShadow, @NonNull TextView status,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout topLayout,
      @NonNull MoneyTextView totalPayments, @NonNull TextView totalPaymentsLabel,
      @NonNull MoneyTextView totalPrice) {
    this.rootView = rootView;
    this.cancelOrderButton = cancelOrderButton;
    this.contentLayout = contentLayout;
    this.detailsCardLayout = detailsCardLayout;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guidelineCard = guidelineCard;
    this.makePaymentButton = makePaymentButton;
    this.makePaymentLayout = makePaymentLayout;
    this.orderDate = orderDate;
    this.orderNumber = orderNumber;
    this.outsGuideline = outsGuideline;
    this.outstandingBalBottom = outstandingBalBottom;
    this.outstandingBalLayout = outstandingBalLayout;
    this.outstandingBalTop = outstandingBalTop;
    this.recyclerView = recyclerView;
    this.reorderButton = reorderButton;
    this.spaceShadow = spaceShadow;
    this.status = status;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
    this.totalPayments = totalPayments;
    this.totalPaymentsLabel = totalPaymentsLabel;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind. After inflate, this is the layout's top view, already
    // added to parent when that was requested.
    return rootView;
  }

  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the new root rather than parent, which bind requires. Parent
    // is still passed so the inflater can create layout params that match it.
    View root = inflater.inflate(R.layout.order_details_fragment, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the code below turns into a resource name.
    int id;
    // Each break jumps past the return to the throw, so the check order decides which view is
    // reported when several are missing. For example, with both order_date and status absent,
    // order_date is checked first and is the one named.
    missingId: {
      id = R.id.cancel_order_button;
      // findChildViewById is generic, so assigning its result to a Button inserts a cast. A view
      // with this ID but an unrelated class throws ClassCastException here rather than giving
      // null.
      Button cancelOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      // The lookup searches each direct child of the root with findViewById in turn, so a match
      // can be nested at any depth. If an ID occurs more than once, the match under the earliest
      // child is taken.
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

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline_card;
      Guideline guidelineCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCard == null) {
        break missingId;
      }

      id = R.id.make_payment_button;
      AppCompatButton makePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentButton == null) {
        break missingId;
      }

      id = R.id.make_payment_layout;
      LinearLayout makePaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentLayout == null) {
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

      id = R.id.outs_guideline;
      Guideline outsGuideline = ViewBindings.findChildViewById(rootView, id);
      if (outsGuideline == null) {
        break missingId;
      }

      id = R.id.outstanding_bal_bottom;
      MoneyTextView outstandingBalBottom = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalBottom == null) {
        break missingId;
      }

      id = R.id.outstanding_bal_layout;
      ConstraintLayout outstandingBalLayout = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalLayout == null) {
        break missingId;
      }

      id = R.id.outstanding_bal_top;
      MoneyTextView outstandingBalTop = ViewBindings.findChildViewById(rootView, id);
      if (outstandingBalTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reorder_button;
      Button reorderButton = ViewBindings.findChildViewById(rootView, id);
      if (reorderButton == null) {
        break missingId;
      }

      id = R.id.spaceShadow;
      ShadowView spaceShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadow == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      id = R.id.total_payments;
      MoneyTextView totalPayments = ViewBindings.findChildViewById(rootView, id);
      if (totalPayments == null) {
        break missingId;
      }

      id = R.id.total_payments_label;
      TextView totalPaymentsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentsLabel == null) {
        break missingId;
      }

      id = R.id.total_price;
      MoneyTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reaching here means all 27 lookups succeeded. The cast of rootView to ConstraintLayout
      // still throws ClassCastException if bind is handed a root of another type.
      return new OrderDetailsFragmentBinding((ConstraintLayout) rootView, cancelOrderButton,
          contentLayout, detailsCardLayout, guideline0, guideline1, guideline2, guideline4,
          guideline6, guideline7, guidelineCard, makePaymentButton, makePaymentLayout, orderDate,
          orderNumber, outsGuideline, outstandingBalBottom, outstandingBalLayout, outstandingBalTop,
          recyclerView, reorderButton, spaceShadow, status, swipeRefreshLayout, topLayout,
          totalPayments, totalPaymentsLabel, totalPrice);
    }
    // getResourceName converts the saved numeric ID into its "package:id/name" form for the
    // message. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, signals a layout that does not match this class.
    // Callers therefore fail when bind runs rather than on their first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
