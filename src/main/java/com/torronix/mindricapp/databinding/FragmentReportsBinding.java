/*
 * Turns fragment_reports into typed view references: inflate builds the tree, then bind looks up
 * seven descendants by ID in a fixed order. It returns the binding only if all seven are found;
 * otherwise it throws, naming the first ID that was not found. The root is cast and kept for
 * getRoot(). Fields are final and set once, so each binding stays tied to the tree it was built
 * from.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eightbitlab.shadowview.ShadowView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torronix.mindricapp.R;

/**
 * Binds fragment_reports: the ready-reports line, the ready-only filter, the report list, the empty
 * overlay and the request-report button.
 */
public final class FragmentReportsBinding implements ViewBinding {
  /**
   * Set by casting the view handed to bind; getRoot() returns it as a ConstraintLayout without a
   * further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton filterReportButton;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton requestReportFab;

  @NonNull
  public final TextView requestedProductsLabel;

  @NonNull
  public final ShadowView spaceShadow;

  /**
   * Looked up last in bind, so it appears in the error only when all six earlier views exist.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton filterReportButton, @NonNull ConstraintLayout progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull FloatingActionButton requestReportFab,
      @NonNull TextView requestedProductsLabel, @NonNull ShadowView spaceShadow,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.filterReportButton = filterReportButton;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.requestReportFab = requestReportFab;
    this.requestedProductsLabel = requestedProductsLabel;
    this.spaceShadow = spaceShadow;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params from a parent until
    // the root is added somewhere with params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view leaves the block with id still holding its ID, which the message
    // names.
    missingId: {
      // Lookups run top to bottom and stop at the first miss, so the order here decides which ID
      // the error names when several are gone.
      id = R.id.filter_report_button;
      AppCompatButton filterReportButton = ViewBindings.findChildViewById(rootView, id);
      if (filterReportButton == null) {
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

      id = R.id.request_report_fab;
      FloatingActionButton requestReportFab = ViewBindings.findChildViewById(rootView, id);
      if (requestReportFab == null) {
        break missingId;
      }

      id = R.id.requested_products_label;
      TextView requestedProductsLabel = ViewBindings.findChildViewById(rootView, id);
      if (requestedProductsLabel == null) {
        break missingId;
      }

      // Uses the camelCase ID spaceShadow as it is written in the layout; the field name mirrors
      // it.
      id = R.id.spaceShadow;
      ShadowView spaceShadow = ViewBindings.findChildViewById(rootView, id);
      if (spaceShadow == null) {
        break missingId;
      }

      // Example: if every ID but swipe_refresh_layout is present, six lookups pass, id is left as
      // R.id.swipe_refresh_layout, and that name appears in the message.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all the
      // lookups have already succeeded.
      return new FragmentReportsBinding((ConstraintLayout) rootView, filterReportButton,
          progressLayout, recyclerView, requestReportFab, requestedProductsLabel, spaceShadow,
          swipeRefreshLayout);
    }
    // Reads the name of the ID left in id, in package:id/entry form, so the exception shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
