/*
 * Resolves data-binding requests for the app's five bound layouts. getDataBinder turns an R.layout
 * id into a small private index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and
 * builds the matching *BindingImpl. getLayoutId maps a tag back to its layout id, and
 * convertBrIdToString names BR ids through lazily built holder classes. A layout that is not
 * listed yields null, so the merged mapper moves on to the mappers returned by
 * collectDependencies.
 */
package com.torronix.mindricapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torronix.mindricapp.databinding.ActivityPaymentBindingImpl;
import com.torronix.mindricapp.databinding.EstimateSuccessSheetBindingImpl;
import com.torronix.mindricapp.databinding.FragmentAccountBindingImpl;
import com.torronix.mindricapp.databinding.RateOrderSheetBindingImpl;
import com.torronix.mindricapp.databinding.RequestReportSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding class. A layout's root carries the tag
 * "layout/NAME_0"; a view of another layout, or without that tag, is refused.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes start at 1 because SparseIntArray.get returns 0 for a missing key. A result of 0
   * therefore means "not one of this app's bound layouts".
   */
  private static final int LAYOUT_ACTIVITYPAYMENT = 1;

  private static final int LAYOUT_ESTIMATESUCCESSSHEET = 2;

  private static final int LAYOUT_FRAGMENTACCOUNT = 3;

  private static final int LAYOUT_RATEORDERSHEET = 4;

  private static final int LAYOUT_REQUESTREPORTSHEET = 5;

  /**
   * The capacity of 5 matches the five entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.mindricapp.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.mindricapp.R.layout.estimate_success_sheet, LAYOUT_ESTIMATESUCCESSSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.mindricapp.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.mindricapp.R.layout.rate_order_sheet, LAYOUT_RATEORDERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.torronix.mindricapp.R.layout.request_report_sheet, LAYOUT_REQUESTREPORTSHEET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table, such as one served by the base adapters mapper, gives
    // 0 and falls through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A listed layout whose root has no tag is an error rather than a miss, so the caller gets
        // an exception instead of null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPAYMENT: {
          // Only the exact tag string matches. Calling equals on the constant also handles a tag
          // that is not a String, which then fails here and throws below.
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ESTIMATESUCCESSSHEET: {
          if ("layout/estimate_success_sheet_0".equals(tag)) {
            return new EstimateSuccessSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for estimate_success_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_RATEORDERSHEET: {
          if ("layout/rate_order_sheet_0".equals(tag)) {
            return new RateOrderSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_order_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTREPORTSHEET: {
          if ("layout/request_report_sheet_0".equals(tag)) {
            return new RequestReportSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_report_sheet is invalid. Received: " + tag);
        }
      }
    }
    // This null also covers an index with no case, which cannot happen while the constants and the
    // table agree.
    return null;
  }

  /**
   * Only <merge>-rooted layouts bind to several roots.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only <merge>-rooted layouts bind to several root views; this app has none.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch is empty, so even a known layout with a tag reaches return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag. 0 is never a valid resource id.
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match, so "layout/fragment_account_0" yields
    // R.layout.fragment_account and any other spelling yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 or 1 gives null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // There is one dependency, the binding adapters library's mapper, so its layouts and BR names
    // resolve through the merged mapper as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holding the map in a nested class delays building it until first use, because the JVM
   * initialises the class only then.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * This is the reverse of INTERNAL_LAYOUT_ID_LOOKUP: each root tag maps to the R.layout id it was
   * inflated from.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_payment_0", com.torronix.mindricapp.R.layout.activity_payment);
      sKeys.put("layout/estimate_success_sheet_0", com.torronix.mindricapp.R.layout.estimate_success_sheet);
      sKeys.put("layout/fragment_account_0", com.torronix.mindricapp.R.layout.fragment_account);
      sKeys.put("layout/rate_order_sheet_0", com.torronix.mindricapp.R.layout.rate_order_sheet);
      sKeys.put("layout/request_report_sheet_0", com.torronix.mindricapp.R.layout.request_report_sheet);
    }
  }
}
