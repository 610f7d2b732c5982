/*
 * Assigns a ViewModelProvider.Factory to each ProductReviewFragment passed in: create captures a
 * provider, injectMembers asks it for a factory, and the static injectViewModelFactory stores that
 * factory in the fragment.
 */
package com.torronix.mindricapp.activity.productDetails.tabs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProductReviewFragment_MembersInjector implements MembersInjector<ProductReviewFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private ProductReviewFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Only create reaches the private constructor, and it returns the injector typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<ProductReviewFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ProductReviewFragment_MembersInjector(viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(ProductReviewFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    public static void injectViewModelFactory(ProductReviewFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}
