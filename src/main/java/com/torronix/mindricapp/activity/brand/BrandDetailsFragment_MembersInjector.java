/*
 * Wires a ViewModelProvider.Factory into a BrandDetailsFragment. create stores the given provider,
 * injectMembers asks it for a factory at the moment of injection, and injectViewModelFactory
 * assigns that factory to the fragment field.
 */
package com.torronix.mindricapp.activity.brand;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BrandDetailsFragment_MembersInjector implements MembersInjector<BrandDetailsFragment> {
  /**
   * Final and set once in the constructor, so a given injector always draws from the same
   * provider.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private BrandDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BrandDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BrandDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BrandDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BrandDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
