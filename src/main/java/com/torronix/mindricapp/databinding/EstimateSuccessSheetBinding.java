/*
 * Declares the data-binding type for the estimate_success_sheet layout, with one public final
 * field per ID'd view. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout ID, and both bind overloads end in ViewDataBinding's bind with the same ID. The overloads
 * without a component argument pass DataBindingUtil's default component; the deprecated ones let
 * the caller supply it.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

/**
 * Abstract because the instance actually created comes from ViewDataBinding's lookup for this
 * layout, not from this class.
 */
public abstract class EstimateSuccessSheetBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final TextView thankDescLabel;

  @NonNull
  public final TextView thankYou;

  @NonNull
  public final AppCompatButton viewOrderButton;

  /**
   * Called by subclasses with views already resolved; _localFieldCount is forwarded to
   * ViewDataBinding as the number of observable fields to track.
   */
  protected EstimateSuccessSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline1, Guideline guideline2, Guideline guideline4, Guideline guideline5,
      Guideline guideline6, Guideline guidelineMiddle, TextView orderNumber, ShadowView spaceShadow,
      TextView thankDescLabel, TextView thankYou, AppCompatButton viewOrderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineMiddle = guidelineMiddle;
    this.orderNumber = orderNumber;
    this.spaceShadow = spaceShadow;
    this.thankDescLabel = thankDescLabel;
    this.thankYou = thankYou;
    this.viewOrderButton = viewOrderButton;
  }

  @NonNull
  public static EstimateSuccessSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // inflate identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EstimateSuccessSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<EstimateSuccessSheetBinding>inflateInternal(inflater, R.layout.estimate_success_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static EstimateSuccessSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so it goes through the two-argument overload, which inflates with a null root
    // and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EstimateSuccessSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EstimateSuccessSheetBinding>inflateInternal(inflater, R.layout.estimate_success_sheet, null, false, component);
  }

  @NonNull
  public static EstimateSuccessSheetBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be inflated from estimate_success_sheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EstimateSuccessSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout ID given here; ViewDataBinding's bind picks the binding class
    // from that ID.
    return (EstimateSuccessSheetBinding)bind(component, view, R.layout.estimate_success_sheet);
  }
}
