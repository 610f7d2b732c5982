/*
 * Completes a PaymentActivity by assigning its viewModelFactory field. Dagger calls create with a
 * provider, then injectMembers, which resolves one factory and delegates to the static setter.
 */
package com.torronix.mindricapp.activity.payment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private PaymentActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<PaymentActivity> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new PaymentActivity_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(PaymentActivity instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    /**
     * Being static, this setter can also be called directly with any factory, bypassing the stored
     * provider.
     */
    public static void injectViewModelFactory(PaymentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
