/*
 * Gives an OrderListFragment its view-model factory: create stores a provider, injectMembers
 * fetches a factory from it and injectViewModelFactory writes it straight into the fragment's
 * field.
 */
package com.torronix.mindricapp.activity.profile.orders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrderListFragment_MembersInjector implements MembersInjector<OrderListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private OrderListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OrderListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrderListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderListFragment instance) {
    // A fresh get() on every injection, so the fragment receives whatever the provider returns at
    // that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set with no injector.
   */
  public static void injectViewModelFactory(OrderListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
