/*
 * Gives a ProductOverviewFragment its ViewModelProvider.Factory: injectMembers fetches a factory
 * from the provider supplied to create and passes it to injectViewModelFactory, which assigns the
 * fragment's field.
 */
package com.torronix.mindricapp.activity.productDetails.tabs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductOverviewFragment_MembersInjector implements MembersInjector<ProductOverviewFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private ProductOverviewFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ProductOverviewFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ProductOverviewFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ProductOverviewFragment instance) {
        // get is called at injection time rather than in create, so building the injector does not
        // resolve the factory.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ProductOverviewFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // A null instance fails here with NullPointerException.
        instance.viewModelFactory = viewModelFactory;
    }

}
