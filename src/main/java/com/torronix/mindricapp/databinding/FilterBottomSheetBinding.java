/*
 * Gives typed access to the views of the filter_bottom_sheet layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and always ends in bind. bind looks up nineteen
 * required children one by one and passes them to the private constructor, which stores them in
 * final fields. The first ID that is not found stops the lookups and becomes a
 * NullPointerException naming that resource. Callers then read the public fields directly; the
 * binding holds no other state.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.chip.ChipGroup;
import com.torronix.mindricapp.R;

/**
 * The view references it holds do not change after bind returns, so it can be kept for as long as
 * the view tree it was built from.
 */
public final class FilterBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton applyFilter;

  @NonNull
  public final ChipGroup brandsChipGroup;

  @NonNull
  public final ConstraintLayout brandsLayout;

  @NonNull
  public final TextView brandsTitle;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ChipGroup categoriesChipGroup;

  @NonNull
  public final ConstraintLayout categoriesLayout;

  @NonNull
  public final TextView categoriesTitle;

  @NonNull
  public final Button clearFilterButton;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView filterBy;

  @NonNull
  public final RadioGroup filterByRadioGroup;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ConstraintLayout orderDetailsLayout;

  @NonNull
  public final RadioButton radioButtonBrand;

  @NonNull
  public final RadioButton radioButtonCategory;

  @NonNull
  public final View viewStrip;

  private FilterBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton applyFilter,
      @NonNull ChipGroup brandsChipGroup, @NonNull ConstraintLayout brandsLayout,
      @NonNull TextView brandsTitle, @NonNull ConstraintLayout buttonLayout,
      @NonNull ChipGroup categoriesChipGroup, @NonNull ConstraintLayout categoriesLayout,
      @NonNull TextView categoriesTitle, @NonNull Button clearFilterButton,
      @NonNull NestedScrollView contentLayout, @NonNull TextView filterBy,
      @NonNull RadioGroup filterByRadioGroup, @NonNull Guideline guideline2,
      @NonNull TextView headerTitle, @NonNull ConstraintLayout orderDetailsLayout,
      @NonNull RadioButton radioButtonBrand, @NonNull RadioButton radioButtonCategory,
      @NonNull View viewStrip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.applyFilter = applyFilter;
    this.brandsChipGroup = brandsChipGroup;
    this.brandsLayout = brandsLayout;
    this.brandsTitle = brandsTitle;
    this.buttonLayout = buttonLayout;
    this.categoriesChipGroup = categoriesChipGroup;
    this.categoriesLayout = categoriesLayout;
    this.categoriesTitle = categoriesTitle;
    this.clearFilterButton = clearFilterButton;
    this.contentLayout = contentLayout;
    this.filterBy = filterBy;
    this.filterByRadioGroup = filterByRadioGroup;
    this.guideline2 = guideline2;
    this.headerTitle = headerTitle;
    this.orderDetailsLayout = orderDetailsLayout;
    this.radioButtonBrand = radioButtonBrand;
    this.radioButtonCategory = radioButtonCategory;
    this.viewStrip = viewStrip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-specific layout parameters and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the returned view is the layout's
    // own root and bind can cast it; the parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.filter_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root inflated from filter_bottom_sheet; lookups run in a fixed order, so only the
   * first missing ID is ever reported.
   */
  @NonNull
  public static FilterBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, leaving id set to the ID that was not
    // found.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.apply_filter;
      AppCompatButton applyFilter = ViewBindings.findChildViewById(rootView, id);
      if (applyFilter == null) {
        break missingId;
      }

      id = R.id.brands_chip_group;
      ChipGroup brandsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandsChipGroup == null) {
        break missingId;
      }

      id = R.id.brands_layout;
      ConstraintLayout brandsLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandsLayout == null) {
        break missingId;
      }

      id = R.id.brands_title;
      TextView brandsTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandsTitle == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.categories_chip_group;
      ChipGroup categoriesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoriesChipGroup == null) {
        break missingId;
      }

      id = R.id.categories_layout;
      ConstraintLayout categoriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoriesLayout == null) {
        break missingId;
      }

      id = R.id.categories_title;
      TextView categoriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoriesTitle == null) {
        break missingId;
      }

      id = R.id.clear_filter_button;
      Button clearFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.filter_by;
      TextView filterBy = ViewBindings.findChildViewById(rootView, id);
      if (filterBy == null) {
        break missingId;
      }

      // The mixed-case resource name is used exactly as declared; the ID must match it for this
      // lookup to succeed.
      id = R.id.filter_by_radio_Group;
      RadioGroup filterByRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterByRadioGroup == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.order_details_layout;
      ConstraintLayout orderDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsLayout == null) {
        break missingId;
      }

      id = R.id.radio_button_brand;
      RadioButton radioButtonBrand = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonBrand == null) {
        break missingId;
      }

      id = R.id.radio_button_category;
      RadioButton radioButtonCategory = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCategory == null) {
        break missingId;
      }

      id = R.id.view_strip;
      // Typed as a plain View, so any kind of view with this ID satisfies the lookup.
      View viewStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewStrip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a ConstraintLayout.
      return new FilterBottomSheetBinding((ConstraintLayout) rootView, animationView, applyFilter,
          brandsChipGroup, brandsLayout, brandsTitle, buttonLayout, categoriesChipGroup,
          categoriesLayout, categoriesTitle, clearFilterButton, contentLayout, filterBy,
          filterByRadioGroup, guideline2, headerTitle, orderDetailsLayout, radioButtonBrand,
          radioButtonCategory, viewStrip);
    }
    // For example, if every view through header_title is found but order_details_layout is not, id
    // is R.id.order_details_layout and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a missing required view and carries that view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
