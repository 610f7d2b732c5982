/*
 * Declares the typed view fields for the rate_order_sheet data-binding layout, along with the
 * static entry points that create a binding or attach one to existing views. The class is
 * abstract; RateOrderSheetBindingImpl fills the fields through the protected constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout's ID, and every bind
 * overload ends in ViewDataBinding's bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class RateOrderSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView rateOrderHeader;

  @NonNull
  public final AppCompatEditText ratingComment;

  @NonNull
  public final TextView ratingDescription;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final AppCompatButton submitRatingButton;

  @NonNull
  public final MaterialRatingBar userRating;

  @NonNull
  public final TextView yourExperience;

  /**
   * Views are assigned in parameter order, which is alphabetical by field name, so subclasses must
   * pass them in that order. _localFieldCount tells the base class how many observable fields to
   * track.
   */
  protected RateOrderSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonLayout, LinearLayout commentLayout, Guideline guideline,
      TextView productName, TextView rateOrderHeader, AppCompatEditText ratingComment,
      TextView ratingDescription, LinearLayout ratingLayout, ShadowView spaceShadow,
      AppCompatButton submitRatingButton, MaterialRatingBar userRating, TextView yourExperience) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.commentLayout = commentLayout;
    this.guideline = guideline;
    this.productName = productName;
    this.rateOrderHeader = rateOrderHeader;
    this.ratingComment = ratingComment;
    this.ratingDescription = ratingDescription;
    this.ratingLayout = ratingLayout;
    this.spaceShadow = spaceShadow;
    this.submitRatingButton = submitRatingButton;
    this.userRating = userRating;
    this.yourExperience = yourExperience;
  }

  @NonNull
  public static RateOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so instances inflated this way use whatever component
    // DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, and the explicit type argument returns the
    // result typed as this class.
    return ViewDataBinding.<RateOrderSheetBinding>inflateInternal(inflater, R.layout.rate_order_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static RateOrderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RateOrderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null root and attach set to false, so the caller has to add getRoot() to a
    // container.
    return ViewDataBinding.<RateOrderSheetBinding>inflateInternal(inflater, R.layout.rate_order_sheet, null, false, component);
  }

  public static RateOrderSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RateOrderSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's ID so that the base class builds the binding for rate_order_sheet, then
    // narrows the returned ViewDataBinding to this class.
    return (RateOrderSheetBinding)bind(component, view, R.layout.rate_order_sheet);
  }
}
