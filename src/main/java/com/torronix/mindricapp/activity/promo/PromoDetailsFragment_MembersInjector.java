/*
 * Sets the viewModelFactory of a PromoDetailsFragment for Dagger: create wraps a provider, and
 * injectMembers takes a factory from it and passes it to injectViewModelFactory, which writes the
 * fragment's field directly.
 */
package com.torronix.mindricapp.activity.promo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PromoDetailsFragment_MembersInjector implements MembersInjector<PromoDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private PromoDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PromoDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PromoDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PromoDetailsFragment instance) {
    // The provider is asked on each call, not once at construction.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be filled without a provider.
   */
  public static void injectViewModelFactory(PromoDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
