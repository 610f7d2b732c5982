/*
 * Gives typed access to twelve views of the fragment_product_request layout, among them a list, a
 * refresh wrapper, a progress layout and a submit button. Inflation goes through the
 * three-argument inflate, which always passes the newly inflated root to bind. bind checks each id
 * in turn and either returns a fully set instance or throws with the name of the first missing id.
 * No public field here stands for the root; each one is found by id below it.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

/**
 * Built only through bind, because the constructor is private; a returned instance has all twelve
 * public fields set and non-null.
 */
public final class FragmentProductRequestBinding implements ViewBinding {
  /**
   * Root of the layout; it is reachable only through getRoot, because no public field holds it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final Guideline guideline0;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView requestedProductsLabel;

  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final AppCompatButton submitRequestButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, passing views that have already been checked, in the same order as the
   * fields.
   */
  private FragmentProductRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyView, @NonNull Guideline guideline0, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline5,
      @NonNull ConstraintLayout progressLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView requestedProductsLabel, @NonNull ShadowView spaceShadow,
      @NonNull AppCompatButton submitRequestButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.guideline0 = guideline0;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline5 = guideline5;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.requestedProductsLabel = requestedProductsLabel;
    this.spaceShadow = spaceShadow;
    this.submitRequestButton = submitRequestButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * The root type is fixed as ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent with attachToParent false, so the root has no parent and
   * no parent-derived layout params.
   */
  @NonNull
  public static FragmentProductRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentProductRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than parent; the
    // parent still guides the layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_product_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout; a root that is not a ConstraintLayout fails at
   * the cast in the return statement.
   */
  @NonNull
  public static FragmentProductRequestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block, leaving id at the failing entry. Example: with
    // submit_request_button missing, ten lookups pass, id becomes R.id.submit_request_button, and
    // the code below reports that name.
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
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

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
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

      id = R.id.requested_products_label;
      TextView requestedProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestedProductsLabel == null) {
        break missingId;
      }

      id = R.id.spaceShadow;
      ShadowView spaceShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadow == null) {
        break missingId;
      }

      id = R.id.submit_request_button;
      AppCompatButton submitRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (submitRequestButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Runs only if none of the twelve lookups broke out of the block.
      return new FragmentProductRequestBinding((ConstraintLayout) rootView, emptyView, guideline0,
          guideline1, guideline2, guideline3, guideline5, progressLayout, recyclerView,
          requestedProductsLabel, spaceShadow, submitRequestButton, swipeRefreshLayout);
    }
    // Converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind, so callers never receive a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
