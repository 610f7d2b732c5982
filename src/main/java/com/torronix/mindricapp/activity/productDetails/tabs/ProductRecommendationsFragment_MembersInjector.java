/*
 * Sets the viewModelFactory field on a ProductRecommendationsFragment for Dagger. The static
 * create stores the provider, injectMembers draws one factory per fragment from it, and
 * injectViewModelFactory performs the assignment.
 */
package com.torronix.mindricapp.activity.productDetails.tabs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductRecommendationsFragment_MembersInjector implements MembersInjector<ProductRecommendationsFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private ProductRecommendationsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ProductRecommendationsFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ProductRecommendationsFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ProductRecommendationsFragment instance) {
        // Calling injectMembers again on the same fragment overwrites the field with a freshly
        // fetched factory.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ProductRecommendationsFragment instance, ViewModelProvider.Factory viewModelFactory) {
        // This is a direct write, so the field cannot be private in the fragment.
        instance.viewModelFactory = viewModelFactory;
    }

}
