package com.torronix.mindricapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eightbitlab.shadowview.ShadowView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torronix.mindricapp.R;
import com.torronix.mindricapp.data.viewmodel.AccountViewModel;

/**
 * Base type for the fragment_account data binding. FragmentAccountBindingImpl supplies the views, in
 * the order of this constructor's parameters, and does the binding to the AccountViewModel.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button addContactPerson;

  @NonNull
  public final AppCompatEditText address;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatEditText city;

  @NonNull
  public final AppCompatEditText companyContact;

  @NonNull
  public final AppCompatEditText companyName;

  @NonNull
  public final RecyclerView contactPersonsGrid;

  @NonNull
  public final Chip contactPersonsLabel;

  @NonNull
  public final FrameLayout contactPersonsLayout;

  @NonNull
  public final LinearLayoutCompat creditBuyerLayout;

  @NonNull
  public final LinearLayout creditBuyerNoLayout;

  @NonNull
  public final AppCompatButton creditBuyerSigup;

  @NonNull
  public final Chip documentLabel;

  @NonNull
  public final FrameLayout documentsLayout;

  @NonNull
  public final AppCompatEditText email;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final AppCompatEditText ghanapost;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView noCp;

  @NonNull
  public final LinearLayoutCompat personalInformationScreen;

  @NonNull
  public final Chip productName;

  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShadowView spaceShadow;

  @NonNull
  public final FloatingActionButton updateClientButton;

  /**
   * The layout's one variable. Set through setViewModel, which also schedules a rebind.
   */
  @Bindable
  protected AccountViewModel mViewModel;

  protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addContactPerson, AppCompatEditText address, LottieAnimationView animationView,
      AppCompatEditText city, AppCompatEditText companyContact, AppCompatEditText companyName,
      RecyclerView contactPersonsGrid, Chip contactPersonsLabel, FrameLayout contactPersonsLayout,
      LinearLayoutCompat creditBuyerLayout, LinearLayout creditBuyerNoLayout,
      AppCompatButton creditBuyerSigup, Chip documentLabel, FrameLayout documentsLayout,
      AppCompatEditText email, ImageView emptyView, AppCompatEditText ghanapost,
      Guideline guideline, Guideline guideline2, Guideline guideline3, TextView noCp,
      LinearLayoutCompat personalInformationScreen, Chip productName, FrameLayout profileLayout,
      TextView profileName, ConstraintLayout progressLayout, RecyclerView recyclerView,
      ShadowView spaceShadow, FloatingActionButton updateClientButton) {
    // _localFieldCount is the number of LiveData fields the subclass observes (seven here).
    super(_bindingComponent, _root, _localFieldCount);
    this.addContactPerson = addContactPerson;
    this.address = address;
    this.animationView = animationView;
    this.city = city;
    this.companyContact = companyContact;
    this.companyName = companyName;
    this.contactPersonsGrid = contactPersonsGrid;
    this.contactPersonsLabel = contactPersonsLabel;
    this.contactPersonsLayout = contactPersonsLayout;
    this.creditBuyerLayout = creditBuyerLayout;
    this.creditBuyerNoLayout = creditBuyerNoLayout;
    this.creditBuyerSigup = creditBuyerSigup;
    this.documentLabel = documentLabel;
    this.documentsLayout = documentsLayout;
    this.email = email;
    this.emptyView = emptyView;
    this.ghanapost = ghanapost;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.noCp = noCp;
    this.personalInformationScreen = personalInformationScreen;
    this.productName = productName;
    this.profileLayout = profileLayout;
    this.profileName = profileName;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.spaceShadow = spaceShadow;
    this.updateClientButton = updateClientButton;
  }

  public abstract void setViewModel(@Nullable AccountViewModel viewModel);

  @Nullable
  public AccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding machinery, which builds the binding class registered for
    // fragment_account (FragmentAccountBindingImpl).
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_account.
    return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
  }
}
