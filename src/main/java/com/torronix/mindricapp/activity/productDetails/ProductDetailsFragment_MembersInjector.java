/*
 * Injects the ViewModelProvider.Factory dependency into a ProductDetailsFragment. The injector
 * keeps only the provider passed to create, and on each injectMembers call it resolves a factory
 * and writes it into the fragment's viewModelFactory field through the static helper.
 */
package com.torronix.mindricapp.activity.productDetails;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class ProductDetailsFragment_MembersInjector implements MembersInjector<ProductDetailsFragment> {
    /**
     * Final and set once in the constructor, so one injector always uses the same provider.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private ProductDetailsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ProductDetailsFragment> create(
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ProductDetailsFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ProductDetailsFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ProductDetailsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
