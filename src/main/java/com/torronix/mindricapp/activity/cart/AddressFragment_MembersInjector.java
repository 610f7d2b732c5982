/*
 * Delivers a ViewModelProvider.Factory to an AddressFragment. The provider handed to create is
 * kept, read once per injectMembers call, and its result is written into the fragment by
 * injectViewModelFactory.
 */
package com.torronix.mindricapp.activity.cart;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddressFragment_MembersInjector implements MembersInjector<AddressFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private AddressFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AddressFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddressFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AddressFragment instance) {
    // The provider lookup runs first, so if it throws, the fragment field is left as it was.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AddressFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
