/*
 * Sets the view model factory on a BrandListFragment. A provider is captured by create; each
 * injectMembers call pulls a factory from it and stores it through injectViewModelFactory, which
 * other code can also call with a factory it already has.
 */
package com.torronix.mindricapp.activity.brand;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BrandListFragment_MembersInjector implements MembersInjector<BrandListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private BrandListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BrandListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BrandListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BrandListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Sits in the fragment's package, which lets it reach the field without a setter.
   */
  public static void injectViewModelFactory(BrandListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
