/*
 * Binds the activity_payment layout through the data binding library rather than plain view
 * binding. The class is abstract and extends ViewDataBinding, holding typed references to the
 * payment screen's amount field, labels, back button with its ripple, guidelines, animation, pay
 * button and shadow view. Every inflate and bind overload funnels into ViewDataBinding helpers
 * keyed by R.layout.activity_payment. The overloads without a component use DataBindingUtil's
 * default component.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.eightbitlab.shadowview.ShadowView;
import com.torronix.mindricapp.R;

/**
 * There is no getRoot or missing-ID check here. The root view and the validation of views come
 * from ViewDataBinding and the object it returns for this layout.
 */
public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final TextView amountDue;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final MaterialRippleLayout backBtnRipple;

  @NonNull
  public final TextView enterAmountLabel;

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
  public final AppCompatButton makePaymentButton;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final ShadowView spaceShadow;

  /**
   * The first three arguments go to ViewDataBinding. The view fields are assigned only after super
   * returns, so they are still null while the superclass constructor runs.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText amount, TextView amountDue, LottieAnimationView animationView,
      ImageView backBtn, MaterialRippleLayout backBtnRipple, TextView enterAmountLabel,
      Guideline guideline1, Guideline guideline2, Guideline guideline4, Guideline guideline5,
      Guideline guideline6, Guideline guidelineMiddle, AppCompatButton makePaymentButton,
      TextView orderNumber, ShadowView spaceShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.amountDue = amountDue;
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.backBtnRipple = backBtnRipple;
    this.enterAmountLabel = enterAmountLabel;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guidelineMiddle = guidelineMiddle;
    this.makePaymentButton = makePaymentButton;
    this.orderNumber = orderNumber;
    this.spaceShadow = spaceShadow;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default binding component before delegating to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight into inflateInternal
    // instead of being handled with a separate addView call.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The explicit type argument fixes the generic return as ActivityPaymentBinding. Here the
    // parent is always null and attach is always false.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout ID and casts the result to
    // ActivityPaymentBinding.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
