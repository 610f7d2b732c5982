/*
 * Supplies a CartFragment with its ViewModelProvider.Factory. create wraps the provider, and each
 * injectMembers call takes one factory from it and stores it through injectViewModelFactory, which
 * can also be called on its own with a ready factory.
 */
package com.torronix.mindricapp.activity.bottomnav;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CartFragment_MembersInjector implements MembersInjector<CartFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Private, so create is the only way to build an injector.
   */
  private CartFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CartFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CartFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CartFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CartFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
