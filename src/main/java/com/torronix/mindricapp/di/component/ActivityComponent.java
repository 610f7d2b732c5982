/*
 * Declares the Dagger component that fills @Inject members of screens. It depends on
 * ApplicationComponent, so it sees only the bindings that component exposes, plus those from
 * ActivityModule. It is marked @PerActivity, so any binding scoped the same way is made once per
 * component instance. Each overload is a members-injection method: a screen builds or obtains its
 * component and calls inject(this) before it uses any injected field. Dagger checks at build time
 * that every dependency of each listed class can be supplied.
 */
package com.torronix.mindricapp.di.component;

import com.torronix.mindricapp.activity.MainActivity;
import com.torronix.mindricapp.activity.SplashActivity;
import com.torronix.mindricapp.activity.bottomnav.CartFragment;
import com.torronix.mindricapp.activity.bottomnav.ExploreFragment;
import com.torronix.mindricapp.activity.bottomnav.HomeFragment;
import com.torronix.mindricapp.activity.bottomnav.NotificationFragment;
import com.torronix.mindricapp.activity.bottomnav.ProfileFragment;
import com.torronix.mindricapp.activity.bottomnav.UploadOrderFragment;
import com.torronix.mindricapp.activity.brand.BrandDetailsFragment;
import com.torronix.mindricapp.activity.brand.BrandListFragment;
import com.torronix.mindricapp.activity.cart.AddressFragment;
import com.torronix.mindricapp.activity.cart.OrderResultFragment;
import com.torronix.mindricapp.activity.category.CategoryDetailsFragment;
import com.torronix.mindricapp.activity.category.CategoryListFragment;
import com.torronix.mindricapp.activity.credential.CredentialActivity;
import com.torronix.mindricapp.activity.credential.forgot.ForgotPasswordFragment;
import com.torronix.mindricapp.activity.credential.login.LoginFragment;
import com.torronix.mindricapp.activity.credential.main.MainCredentialsFragment;
import com.torronix.mindricapp.activity.credential.otp.OtpFragment;
import com.torronix.mindricapp.activity.credential.signup.SignupFragment;
import com.torronix.mindricapp.activity.document.OpenDocumentActivity;
import com.torronix.mindricapp.activity.image.ImageFragment;
import com.torronix.mindricapp.activity.onboarding.OnboardingActivity;
import com.torronix.mindricapp.activity.payment.PaymentActivity;
import com.torronix.mindricapp.activity.payment.PaymentWebViewActivity;
import com.torronix.mindricapp.activity.productDetails.ProductDetailsFragment;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductDescriptionFragment;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductOverviewFragment;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductRecommendationsFragment;
import com.torronix.mindricapp.activity.productDetails.tabs.ProductReviewFragment;
import com.torronix.mindricapp.activity.profile.AboutTorroNixFragment;
import com.torronix.mindricapp.activity.profile.AccountFragment;
import com.torronix.mindricapp.activity.profile.ProductRequestFragment;
import com.torronix.mindricapp.activity.profile.orders.OrderDetailsFragment;
import com.torronix.mindricapp.activity.profile.orders.OrderListFragment;
import com.torronix.mindricapp.activity.profile.orders.QuoteDetailsFragment;
import com.torronix.mindricapp.activity.profile.orders.QuoteListFragment;
import com.torronix.mindricapp.activity.profile.report.ReportsFragment;
import com.torronix.mindricapp.activity.promo.PromoDetailsFragment;
import com.torronix.mindricapp.activity.support.DeleteAccountActivity;
import com.torronix.mindricapp.activity.support.SupportActivity;
import com.torronix.mindricapp.di.PerActivity;
import com.torronix.mindricapp.di.module.ActivityModule;

import dagger.Component;

/**
 * Per-screen bindings: each activity and fragment asks its activity's component to set its
 * members.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Dagger picks the overload by the argument's static type and injects members of that type and
     * its supertypes; a subclass passed here would not get its own fields.
     */
    void inject(MainActivity activity);

    /**
     * Fragments have their own entries, separate from the activities, so each fragment calls
     * inject itself; injecting a host activity does not reach its fragments.
     */
    void inject(PromoDetailsFragment fragment);

    void inject(SplashActivity activity);

    void inject(ProfileFragment fragment);

    void inject(PaymentActivity activity);

    void inject(OnboardingActivity activity);

    void inject(QuoteDetailsFragment fragment);

    void inject(ReportsFragment fragment);

    void inject(NotificationFragment fragment);

    void inject(UploadOrderFragment fragment);

    void inject(DeleteAccountActivity activity);

    void inject(QuoteListFragment fragment);

    void inject(LoginFragment fragment);

    void inject(SignupFragment fragment);

    void inject(OrderDetailsFragment fragment);

    void inject(AddressFragment fragment);

    void inject(OrderListFragment fragment);

    void inject(OrderResultFragment fragment);

    void inject(BrandListFragment fragment);

    void inject(BrandDetailsFragment fragment);

    void inject(CategoryListFragment fragment);

    void inject(CategoryDetailsFragment fragment);

    void inject(ExploreFragment fragment);

    void inject(HomeFragment fragment);

    void inject(CartFragment fragment);

    void inject(ProductDetailsFragment fragment);

    /**
     * The credential activity and each of its flow fragments (login, signup, OTP, forgot password,
     * main) are listed one by one, so each injects independently.
     */
    void inject(CredentialActivity activity);

    void inject(AccountFragment fragment);

    void inject(ForgotPasswordFragment fragment);

    void inject(MainCredentialsFragment fragment);

    void inject(OtpFragment fragment);

    void inject(OpenDocumentActivity activity);

    void inject(ProductRequestFragment fragment);

    void inject(ImageFragment fragment);

    void inject(PaymentWebViewActivity activity);

    /**
     * Each product-detail tab fragment has its own overload; a shared base class would not give a
     * tab its own fields through another tab's method.
     */
    void inject(ProductOverviewFragment fragment);

    void inject(ProductRecommendationsFragment fragment);

    void inject(ProductReviewFragment fragment);

    void inject(ProductDescriptionFragment fragment);

    void inject(AboutTorroNixFragment fragment);

    /**
     * Overload order carries no meaning; Dagger creates one implementation per method, whatever
     * their order in the interface.
     */
    void inject(SupportActivity activity);
}
