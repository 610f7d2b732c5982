/*
 * Injects a ProductRequestFragment's viewModelFactory. The injector built by create holds one
 * provider, and every injectMembers call reads a factory from it and assigns it through the static
 * injectViewModelFactory.
 */
package com.torronix.mindricapp.activity.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductRequestFragment_MembersInjector implements MembersInjector<ProductRequestFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private ProductRequestFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ProductRequestFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ProductRequestFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ProductRequestFragment instance) {
        // Resolving inside injectMembers means the provider's get runs once per fragment injected,
        // not once per injector.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ProductRequestFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
