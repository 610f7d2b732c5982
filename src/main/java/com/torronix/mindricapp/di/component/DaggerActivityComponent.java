/*
 * Builds the activity-level dependency graph from an ApplicationComponent. The Builder takes that
 * component, and build() wraps it in ActivityComponentImpl, whose constructor creates one Provider
 * per view model type from three bridge providers that read DataManager, ApiService and
 * Application from the component on each get(). Screens call inject(...); most overloads pass the
 * screen to a private helper that sets a ViewModelFactory backed by a class-to-provider map of 18
 * view model types. SplashActivity instead receives the DataManager itself, and several overloads
 * do nothing. Providers are created once per component, but each helper call builds a new map and
 * a new factory.
 */
package com.torronix.mindricapp.di.component;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.torronix.mindricapp.activity.MainActivity;
import com.torronix.mindricapp.activity.MainActivity_MembersInjector;
import com.torronix.mindricapp.activity.SplashActivity;
import com.torronix.mindricapp.activity.SplashActivity_MembersInjector;
import com.torronix.mindricapp.activity.bottomnav.CartFragment;
import com.torronix.mindricapp.activity.bottomnav.CartFragment_MembersInjector;
import com.torronix.mindricapp.activity.bottomnav.ExploreFragment;
import com.torronix.mindricapp.activity.bottomnav.ExploreFragment_MembersInjector;
import com.torronix.mindricapp.activity.bottomnav.HomeFragment;
import com.torronix.mindricapp.activity.bottomnav.HomeFragment_MembersInjector;
import com.torronix.mindricapp.activity.bottomnav.NotificationFragment;
import com.torronix.mindricapp.activity.bottomnav.ProfileFragment;
import com.torronix.mindricapp.activity.bottomnav.ProfileFragment_MembersInjector;
import com.torronix.mindricapp.activity.bottomnav.UploadOrderFragment;
import com.torronix.mindricapp.activity.bottomnav.UploadOrderFragment_MembersInjector;
import com.torronix.mindricapp.activity.brand.BrandDetailsFragment;
import com.torronix.mindricapp.activity.brand.BrandDetailsFragment_MembersInjector;
import com.torronix.mindricapp.activity.brand.BrandListFragment;
import com.torronix.mindricapp.activity.brand.BrandListFragment_MembersInjector;
import com.torronix.mindricapp.activity.cart.AddressFragment;
import com.torronix.mindricapp.activity.cart.AddressFragment_MembersInjector;
import com.torronix.mindricapp.activity.cart.OrderResultFragment;
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment;
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment_MembersInjector;
import com.torronix.mindricapp.activity.category.CategoryListFragment;
import com.torronix.mindricapp.activity.category.CategoryListFragment_MembersInjector;
import com.torronix.mindricapp.activity.credential.CredentialActivity;
import com.torronix.mindricapp.activity.credential.forgot.ForgotPasswordFragment;
import com.torronix.mindricapp.activity.credential.login.LoginFragment;
import com.torronix.mindricapp.activity.credential.login.LoginFragment_MembersInjector;
import com.torronix.mindricapp.activity.credential.main.MainCredentialsFragment;
import com.torronix.mindricapp.activity.credential.otp.OtpFragment;
import com.torronix.mindricapp.activity.credential.signup.SignupFragment;
import com.torronix.mindricapp.activity.credential.signup.SignupFragment_MembersInjector;
import com.torronix.mindricapp.activity.document.OpenDocumentActivity;
import com.torronix.mindricapp.activity.image.ImageFragment;
import com.torronix.mindricapp.activity.onboarding.OnboardingActivity;
import com.torronix.mindricapp.activity.onboarding.OnboardingActivity_MembersInjector;
import com.torronix.mindricapp.activity.payment.PaymentActivity;
import com.torronix.mindricapp.activity.payment.PaymentActivity_MembersInjector;
import com.torronix.mindricapp.activity.payment.PaymentWebViewActivity;
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment;
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment_MembersInjector;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductDescriptionFragment;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductOverviewFragment;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductOverviewFragment_MembersInjector;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductRecommendationsFragment;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductRecommendationsFragment_MembersInjector;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductReviewFragment;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductReviewFragment_MembersInjector;
import com.torronix.mindricapp.activity.profile.AboutTorroNixFragment;
import com.torronix.mindricapp.activity.profile.AccountFragment;
import com.torronix.mindricapp.activity.profile.AccountFragment_MembersInjector;
import com.torronix.mindricapp.activity.profile.ProductRequestFragment;
import com.torronix.mindricapp.activity.profile.ProductRequestFragment_MembersInjector;
import com.torronix.mindricapp.activity.profile.orders.OrderDetailsFragment;
import com.torronix.mindricapp.activity.profile.orders.OrderDetailsFragment_MembersInjector;
import com.torronix.mindricapp.activity.profile.orders.OrderListFragment;
import com.torronix.mindricapp.activity.profile.orders.OrderListFragment_MembersInjector;
import com.torronix.mindricapp.activity.profile.orders.QuoteDetailsFragment;
import com.torronix.mindricapp.activity.profile.orders.QuoteDetailsFragment_MembersInjector;
import com.torronix.mindricapp.activity.profile.orders.QuoteListFragment;
import com.torronix.mindricapp.activity.profile.orders.QuoteListFragment_MembersInjector;
import com.torronix.mindricapp.activity.profile.report.ReportsFragment;
import com.torronix.mindricapp.activity.profile.report.ReportsFragment_MembersInjector;
import com.torronix.mindricapp.activity.promo.PromoDetailsFragment;
import com.torronix.mindricapp.activity.promo.PromoDetailsFragment_MembersInjector;
import com.torronix.mindricapp.activity.support.DeleteAccountActivity;
import com.torronix.mindricapp.activity.support.DeleteAccountActivity_MembersInjector;
import com.torronix.mindricapp.activity.support.SupportActivity;
import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository_Factory;
import com.torronix.mindricapp.data.viewmodel.AccountViewModel;
import com.torronix.mindricapp.data.viewmodel.AccountViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.AddressViewModel;
import com.torronix.mindricapp.data.viewmodel.AddressViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.BrandViewModel;
import com.torronix.mindricapp.data.viewmodel.BrandViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.CategoryViewModel;
import com.torronix.mindricapp.data.viewmodel.CategoryViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.CheckoutViewModel;
import com.torronix.mindricapp.data.viewmodel.CheckoutViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.CredentialsViewModel;
import com.torronix.mindricapp.data.viewmodel.CredentialsViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.DeleteViewModel;
import com.torronix.mindricapp.data.viewmodel.DeleteViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.ExploreViewModel;
import com.torronix.mindricapp.data.viewmodel.ExploreViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.HomeViewModel;
import com.torronix.mindricapp.data.viewmodel.HomeViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.MainViewModel;
import com.torronix.mindricapp.data.viewmodel.MainViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.OrderViewModel;
import com.torronix.mindricapp.data.viewmodel.OrderViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.PaymentViewModel;
import com.torronix.mindricapp.data.viewmodel.PaymentViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.ProductRequestsViewModel;
import com.torronix.mindricapp.data.viewmodel.ProductRequestsViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.ProductViewModel;
import com.torronix.mindricapp.data.viewmodel.ProductViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.PromoViewModel;
import com.torronix.mindricapp.data.viewmodel.PromoViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.QuotesViewModel;
import com.torronix.mindricapp.data.viewmodel.QuotesViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.ReportViewModel;
import com.torronix.mindricapp.data.viewmodel.ReportViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.UploadOrderViewModel;
import com.torronix.mindricapp.data.viewmodel.UploadOrderViewModel_Factory;
import com.torronix.mindricapp.data.viewmodel.ViewModelFactory;
import com.torronix.mindricapp.di.module.ActivityModule;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;

/**
 * Cannot be instantiated because the constructor is private; the only way in is the static
 * builder(), which leads to an ActivityComponent.
 */
public final class DaggerActivityComponent {
  private DaggerActivityComponent() {
  }

  /**
   * Returns a new, empty Builder on every call, so separate builder() calls never share the
   * component they were given.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required input before a component can be built; build() must come after
   * applicationComponent(...) or it throws.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called; build() checks this field and refuses
     * to continue while it is null.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws NullPointerException when given null, and otherwise returns this builder without
     * keeping the module; build() reads nothing that this call sets.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Rejects null right away through checkNotNull, so a null argument fails here rather than
     * later inside build(). Calling it again replaces the earlier component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when applicationComponent was never
     * set. Each call creates a new ActivityComponentImpl, so two build() calls give two separate
     * graphs whose providers are separate objects.
     */
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ActivityComponentImpl(applicationComponent);
    }
  }

  /**
   * Holds the providers for one component and does the field injection for every screen listed in
   * ActivityComponent. Its state is written only during construction; after that, inject calls
   * only read the provider fields.
   */
  private static final class ActivityComponentImpl implements ActivityComponent {
    /**
     * Kept so that injectSplashActivity can ask it for the DataManager directly instead of going
     * through getDataManagerProvider.
     */
    private final ApplicationComponent applicationComponent;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * Bridge to ApplicationComponent.getDataManager(); it is passed to every view model factory in
     * initialize, so changing it affects all 18 view models.
     */
    Provider<DataManager> getDataManagerProvider;

    /**
     * Bridge to ApplicationComponent.getApiService(); every view model factory in initialize takes
     * it except the AddressViewModel one.
     */
    Provider<ApiService> getApiServiceProvider;

    /**
     * Bridge to ApplicationComponent.application(); only the Main, Order, Quotes and Credentials
     * view model factories take it.
     */
    Provider<Application> applicationProvider;

    /**
     * Each view model provider field below is assigned once in initialize and becomes exactly one
     * value in mapOfClassOfAndProviderOfViewModel. Adding a view model needs a field, a line in
     * initialize and a put in the map.
     */
    Provider<MainViewModel> mainViewModelProvider;

    Provider<OrderViewModel> orderViewModelProvider;

    Provider<QuotesViewModel> quotesViewModelProvider;

    Provider<UploadOrderViewModel> uploadOrderViewModelProvider;

    Provider<PromoViewModel> promoViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<CheckoutViewModel> checkoutViewModelProvider;

    Provider<CredentialsViewModel> credentialsViewModelProvider;

    Provider<ProductRequestsViewModel> productRequestsViewModelProvider;

    Provider<ExploreViewModel> exploreViewModelProvider;

    Provider<CategoryViewModel> categoryViewModelProvider;

    Provider<PaymentViewModel> paymentViewModelProvider;

    Provider<BrandViewModel> brandViewModelProvider;

    Provider<AccountViewModel> accountViewModelProvider;

    Provider<ProductViewModel> productViewModelProvider;

    Provider<ReportViewModel> reportViewModelProvider;

    Provider<AddressViewModel> addressViewModelProvider;

    Provider<DeleteViewModel> deleteViewModelProvider;

    /**
     * The field is stored before initialize runs, although initialize works from its parameter.
     * Each provider field therefore stays null only for the length of this constructor.
     */
    ActivityComponentImpl(ApplicationComponent applicationComponentParam) {
      this.applicationComponent = applicationComponentParam;
      initialize(applicationComponentParam);

    }

    /**
     * Maps each view model class to its provider. The capacity 18 passed to newMapBuilder matches
     * the 18 put calls below. Java generics are invariant, so a Provider<MainViewModel> is not a
     * javax.inject.Provider<ViewModel>. The double raw cast drops the type arguments so that each
     * provider fits the map's value type. A class missing from this map has no provider for
     * ViewModelFactory to look up.
     */
    Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      return MapBuilder.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>newMapBuilder(18)
          .put(MainViewModel.class, (Provider) (Provider) mainViewModelProvider)
          .put(OrderViewModel.class, (Provider) (Provider) orderViewModelProvider)
          .put(QuotesViewModel.class, (Provider) (Provider) quotesViewModelProvider)
          .put(UploadOrderViewModel.class, (Provider) (Provider) uploadOrderViewModelProvider)
          .put(PromoViewModel.class, (Provider) (Provider) promoViewModelProvider)
          .put(HomeViewModel.class, (Provider) (Provider) homeViewModelProvider)
          .put(CheckoutViewModel.class, (Provider) (Provider) checkoutViewModelProvider)
          .put(CredentialsViewModel.class, (Provider) (Provider) credentialsViewModelProvider)
          .put(ProductRequestsViewModel.class, (Provider) (Provider) productRequestsViewModelProvider)
          .put(ExploreViewModel.class, (Provider) (Provider) exploreViewModelProvider)
          .put(CategoryViewModel.class, (Provider) (Provider) categoryViewModelProvider)
          .put(PaymentViewModel.class, (Provider) (Provider) paymentViewModelProvider)
          .put(BrandViewModel.class, (Provider) (Provider) brandViewModelProvider)
          .put(AccountViewModel.class, (Provider) (Provider) accountViewModelProvider)
          .put(ProductViewModel.class, (Provider) (Provider) productViewModelProvider)
          .put(ReportViewModel.class, (Provider) (Provider) reportViewModelProvider)
          .put(AddressViewModel.class, (Provider) (Provider) addressViewModelProvider)
          .put(DeleteViewModel.class, (Provider) (Provider) deleteViewModelProvider)
          .build();
    }

    /**
     * Creates a new map and a new ViewModelFactory on every call. Two screens injected one after
     * the other get different factory objects backed by the same provider fields.
     */
    ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * The three bridge providers must be assigned before any view model factory is created. Each
     * create call receives the current field values, so running the factory lines first would pass
     * null providers into them.
     */
    private void initialize(final ApplicationComponent applicationComponentParam) {
      // These bridges store only the ApplicationComponent reference and call it again on every
      // get(). Values are therefore fetched lazily, at view model creation time, rather than here.
      this.getDataManagerProvider = new GetDataManagerProvider(applicationComponentParam);
      this.getApiServiceProvider = new GetApiServiceProvider(applicationComponentParam);
      this.applicationProvider = new ApplicationProvider(applicationComponentParam);
      // Arguments are repository, DataManager, ApiService and Application, in that order. Order,
      // Quotes and Credentials follow the same four-argument pattern, with Application last.
      this.mainViewModelProvider = MainViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider, applicationProvider);
      this.orderViewModelProvider = OrderViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider, applicationProvider);
      this.quotesViewModelProvider = QuotesViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider, applicationProvider);
      // The order here is reversed to ApiService, DataManager, repository. Arguments are
      // positional and the provider types differ, so swapping them to match the neighbouring lines
      // would not type-check.
      this.uploadOrderViewModelProvider = UploadOrderViewModel_Factory.create(getApiServiceProvider, getDataManagerProvider, TorroNixRepository_Factory.create());
      // Each view model gets its own TorroNixRepository_Factory.create() result rather than one
      // shared provider.
      this.promoViewModelProvider = PromoViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      // Home, Checkout and the lines below take three inputs (repository, DataManager, ApiService)
      // and no Application provider.
      this.homeViewModelProvider = HomeViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      this.checkoutViewModelProvider = CheckoutViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      // Credentials is the only view model in the second half of this list that also takes the
      // Application provider.
      this.credentialsViewModelProvider = CredentialsViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider, applicationProvider);
      this.productRequestsViewModelProvider = ProductRequestsViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      // Explore uses the same ApiService-first order as UploadOrder; keep it when editing this
      // line.
      this.exploreViewModelProvider = ExploreViewModel_Factory.create(getApiServiceProvider, getDataManagerProvider, TorroNixRepository_Factory.create());
      this.categoryViewModelProvider = CategoryViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      this.paymentViewModelProvider = PaymentViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      this.brandViewModelProvider = BrandViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      this.accountViewModelProvider = AccountViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      this.productViewModelProvider = ProductViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      this.reportViewModelProvider = ReportViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
      // Address takes only the repository and the DataManager provider, with no ApiService and no
      // Application.
      this.addressViewModelProvider = AddressViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider);
      this.deleteViewModelProvider = DeleteViewModel_Factory.create(TorroNixRepository_Factory.create(), getDataManagerProvider, getApiServiceProvider);
    }

    /**
     * Each non-empty inject overload passes the instance to a private inject helper and discards
     * the returned instance. The screen is changed in place, so callers read the injected field
     * from their own object.
     */
    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(PromoDetailsFragment fragment) {
      injectPromoDetailsFragment(fragment);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      injectProfileFragment(fragment);
    }

    @Override
    public void inject(PaymentActivity activity) {
      injectPaymentActivity(activity);
    }

    @Override
    public void inject(OnboardingActivity activity) {
      injectOnboardingActivity(activity);
    }

    @Override
    public void inject(QuoteDetailsFragment fragment) {
      injectQuoteDetailsFragment(fragment);
    }

    @Override
    public void inject(ReportsFragment fragment) {
      injectReportsFragment(fragment);
    }

    /**
     * Empty body: the fragment is accepted but nothing is set on it, so any field the fragment
     * expects injected stays at its default.
     */
    @Override
    public void inject(NotificationFragment fragment) {
    }

    @Override
    public void inject(UploadOrderFragment fragment) {
      injectUploadOrderFragment(fragment);
    }

    @Override
    public void inject(DeleteAccountActivity activity) {
      injectDeleteAccountActivity(activity);
    }

    @Override
    public void inject(QuoteListFragment fragment) {
      injectQuoteListFragment(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
      injectLoginFragment(fragment);
    }

    @Override
    public void inject(SignupFragment fragment) {
      injectSignupFragment(fragment);
    }

    @Override
    public void inject(OrderDetailsFragment fragment) {
      injectOrderDetailsFragment(fragment);
    }

    @Override
    public void inject(AddressFragment fragment) {
      injectAddressFragment(fragment);
    }

    @Override
    public void inject(OrderListFragment fragment) {
      injectOrderListFragment(fragment);
    }

    /**
     * Does nothing, like the other empty overloads; the result screen gets no ViewModelFactory
     * from this component.
     */
    @Override
    public void inject(OrderResultFragment fragment) {
    }

    @Override
    public void inject(BrandListFragment fragment) {
      injectBrandListFragment(fragment);
    }

    @Override
    public void inject(BrandDetailsFragment fragment) {
      injectBrandDetailsFragment(fragment);
    }

    @Override
    public void inject(CategoryListFragment fragment) {
      injectCategoryListFragment(fragment);
    }

    @Override
    public void inject(CategoryDetailsFragment fragment) {
      injectCategoryDetailsFragment(fragment);
    }

    @Override
    public void inject(ExploreFragment fragment) {
      injectExploreFragment(fragment);
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    @Override
    public void inject(CartFragment fragment) {
      injectCartFragment(fragment);
    }

    @Override
    public void inject(ProductDetailsFragment fragment) {
      injectProductDetailsFragment(fragment);
    }

    /**
     * No fields are set on the activity. Its fragments are injected through their own overloads,
     * such as LoginFragment and SignupFragment.
     */
    @Override
    public void inject(CredentialActivity activity) {
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }

    /**
     * The forgot-password, main-credentials and OTP fragments, next, all receive nothing from this
     * component.
     */
    @Override
    public void inject(ForgotPasswordFragment fragment) {
    }

    @Override
    public void inject(MainCredentialsFragment fragment) {
    }

    @Override
    public void inject(OtpFragment fragment) {
    }

    /**
     * No-op for this activity; the same holds for ImageFragment, PaymentWebViewActivity,
     * ProductDescriptionFragment, AboutTorroNixFragment and SupportActivity.
     */
    @Override
    public void inject(OpenDocumentActivity activity) {
    }

    @Override
    public void inject(ProductRequestFragment fragment) {
      injectProductRequestFragment(fragment);
    }

    @Override
    public void inject(ImageFragment fragment) {
    }

    @Override
    public void inject(PaymentWebViewActivity activity) {
    }

    /**
     * Three product tabs, this one and the two after it, each get their own new ViewModelFactory.
     * They do not share the one given to ProductDetailsFragment.
     */
    @Override
    public void inject(ProductOverviewFragment fragment) {
      injectProductOverviewFragment(fragment);
    }

    @Override
    public void inject(ProductRecommendationsFragment fragment) {
      injectProductRecommendationsFragment(fragment);
    }

    @Override
    public void inject(ProductReviewFragment fragment) {
      injectProductReviewFragment(fragment);
    }

    @Override
    public void inject(ProductDescriptionFragment fragment) {
    }

    @Override
    public void inject(AboutTorroNixFragment fragment) {
    }

    @Override
    public void inject(SupportActivity activity) {
    }

    /**
     * Sets the activity's view model factory through its members injector and returns the same
     * instance. The factory is built on this call, so injecting again replaces it with a new
     * factory object.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Same pattern as injectMainActivity. Every later helper of this shape differs only in the
     * screen type and its members injector.
     */
    private PromoDetailsFragment injectPromoDetailsFragment(PromoDetailsFragment instance) {
      PromoDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Unlike the other helpers, this one injects the DataManager itself, read from
     * applicationComponent at this moment. checkNotNullFromComponent throws NullPointerException
     * if the component returns null.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectDataManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager()));
      return instance;
    }

    private ProfileFragment injectProfileFragment(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
      PaymentActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private QuoteDetailsFragment injectQuoteDetailsFragment(QuoteDetailsFragment instance) {
      QuoteDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ReportsFragment injectReportsFragment(ReportsFragment instance) {
      ReportsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The upload-order screen can reach UploadOrderViewModel through this factory, because that
     * class is one of the map keys.
     */
    private UploadOrderFragment injectUploadOrderFragment(UploadOrderFragment instance) {
      UploadOrderFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private DeleteAccountActivity injectDeleteAccountActivity(DeleteAccountActivity instance) {
      DeleteAccountActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private QuoteListFragment injectQuoteListFragment(QuoteListFragment instance) {
      QuoteListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
      LoginFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private SignupFragment injectSignupFragment(SignupFragment instance) {
      SignupFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment instance) {
      OrderDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * The address screen's factory covers all 18 view model classes, including AddressViewModel,
     * whose provider has no ApiService input.
     */
    private AddressFragment injectAddressFragment(AddressFragment instance) {
      AddressFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private OrderListFragment injectOrderListFragment(OrderListFragment instance) {
      OrderListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private BrandListFragment injectBrandListFragment(BrandListFragment instance) {
      BrandListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private BrandDetailsFragment injectBrandDetailsFragment(BrandDetailsFragment instance) {
      BrandDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
      CategoryListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private CategoryDetailsFragment injectCategoryDetailsFragment(CategoryDetailsFragment instance) {
      CategoryDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ExploreFragment injectExploreFragment(ExploreFragment instance) {
      ExploreFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private CartFragment injectCartFragment(CartFragment instance) {
      CartFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ProductDetailsFragment injectProductDetailsFragment(ProductDetailsFragment instance) {
      ProductDetailsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Account screen injection; AccountViewModel and DeleteViewModel are both reachable through
     * the same factory.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      AccountFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ProductRequestFragment injectProductRequestFragment(ProductRequestFragment instance) {
      ProductRequestFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ProductOverviewFragment injectProductOverviewFragment(ProductOverviewFragment instance) {
      ProductOverviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ProductRecommendationsFragment injectProductRecommendationsFragment(ProductRecommendationsFragment instance) {
      ProductRecommendationsFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private ProductReviewFragment injectProductReviewFragment(ProductReviewFragment instance) {
      ProductReviewFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    /**
     * Turns ApplicationComponent.getDataManager() into a Provider that the view model factories
     * can hold. Nothing is cached here, so whether two get() calls return the same object depends
     * only on the ApplicationComponent.
     */
    private static final class GetDataManagerProvider implements Provider<DataManager> {
      private final ApplicationComponent applicationComponent;

      GetDataManagerProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public DataManager get() {
        // Throws NullPointerException if the component hands back null, so a view model is never
        // built with a null DataManager.
        return Preconditions.checkNotNullFromComponent(applicationComponent.getDataManager());
      }
    }

    /**
     * Bridges ApplicationComponent.getApiService() into a Provider in the same way, querying the
     * component again on every get().
     */
    private static final class GetApiServiceProvider implements Provider<ApiService> {
      private final ApplicationComponent applicationComponent;

      GetApiServiceProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public ApiService get() {
        // Null from the component fails here with NullPointerException, at the moment a view model
        // is being created.
        return Preconditions.checkNotNullFromComponent(applicationComponent.getApiService());
      }
    }

    /**
     * Bridges ApplicationComponent.application() into a Provider for the four view model factories
     * that take the Application.
     */
    private static final class ApplicationProvider implements Provider<Application> {
      private final ApplicationComponent applicationComponent;

      ApplicationProvider(ApplicationComponent applicationComponent) {
        this.applicationComponent = applicationComponent;
      }

      @Override
      public Application get() {
        // Calls application() on every get() and throws NullPointerException on null, the same
        // contract as the other two bridges.
        return Preconditions.checkNotNullFromComponent(applicationComponent.application());
      }
    }
  }
}
