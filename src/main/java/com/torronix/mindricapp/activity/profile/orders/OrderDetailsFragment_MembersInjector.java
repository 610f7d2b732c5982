/*
 * Sets the view-model factory on an OrderDetailsFragment for Dagger: create wraps a provider, and
 * injectMembers takes one factory from it and hands it to injectViewModelFactory, which assigns
 * the fragment's field.
 */
package com.torronix.mindricapp.activity.profile.orders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrderDetailsFragment_MembersInjector implements MembersInjector<OrderDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private OrderDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrderDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderDetailsFragment instance) {
    // The provider is asked again on each call, not once when the injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a factory can be set without a provider instance.
   */
  public static void injectViewModelFactory(OrderDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
