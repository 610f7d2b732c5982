/*
 * Injects a QuoteDetailsFragment for Dagger: create wraps the provider, and each injectMembers
 * call takes a factory from it and passes it to injectViewModelFactory, which assigns the
 * fragment's viewModelFactory field.
 */
package com.torronix.mindricapp.activity.profile.orders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QuoteDetailsFragment_MembersInjector implements MembersInjector<QuoteDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private QuoteDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuoteDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QuoteDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuoteDetailsFragment instance) {
    // The provider is queried per call rather than cached in the injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so callers can set the field without going through a provider.
   */
  public static void injectViewModelFactory(QuoteDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
