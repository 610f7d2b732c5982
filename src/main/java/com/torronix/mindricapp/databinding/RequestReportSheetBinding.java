/*
 * Declares typed fields for the nine id-bearing views of the request_report_sheet layout, on top
 * of the data binding base class, together with the static entry points that create a binding.
 * Each inflate and bind overload without a component argument forwards to its deprecated twin with
 * the default component from DataBindingUtil. Those twins hand the layout id to ViewDataBinding,
 * which inflates or binds the view and builds the matching concrete binding. The constructor is
 * protected, so callers get instances only through these factories.
 */
package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torronix.mindricapp.R;

import mehdi.sakout.fancybuttons.FancyButton;

public abstract class RequestReportSheetBinding extends ViewDataBinding {
  @NonNull
  public final FancyButton btnReject;

  @NonNull
  public final FancyButton btnSignup;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final LinearLayout creditBuyerData;

  @NonNull
  public final AppCompatEditText dateFrom;

  @NonNull
  public final AppCompatEditText dateTo;

  @NonNull
  public final AppCompatEditText reportType;

  @NonNull
  public final View viewStrip;

  /**
   * Receives views that a subclass has already resolved and stores them, passing the binding
   * component, root and _localFieldCount to the base class unchanged.
   */
  protected RequestReportSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FancyButton btnReject, FancyButton btnSignup, LinearLayout buttonLayout,
      NestedScrollView contentLayout, LinearLayout creditBuyerData, AppCompatEditText dateFrom,
      AppCompatEditText dateTo, AppCompatEditText reportType, View viewStrip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReject = btnReject;
    this.btnSignup = btnSignup;
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.creditBuyerData = creditBuyerData;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.reportType = reportType;
    this.viewStrip = viewStrip;
  }

  @NonNull
  public static RequestReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes through to the inflater unchanged, so with true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the base class which layout to inflate and which binding type to build
    // for it.
    return ViewDataBinding.<RequestReportSheetBinding>inflateInternal(inflater, R.layout.request_report_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static RequestReportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RequestReportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, matching inflate(inflater, null, false).
    return ViewDataBinding.<RequestReportSheetBinding>inflateInternal(inflater, R.layout.request_report_sheet, null, false, component);
  }

  @NonNull
  public static RequestReportSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RequestReportSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited ViewDataBinding helper with this layout id, which returns the binding
    // for an existing view of request_report_sheet.
    return (RequestReportSheetBinding)bind(component, view, R.layout.request_report_sheet);
  }
}
