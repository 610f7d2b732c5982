/*
 * Fills a CategoryDetailsFragment's viewModelFactory field. create is the single entry point and
 * keeps the provider; injectMembers obtains a factory from that provider each time it runs and
 * hands it to the static injectViewModelFactory for assignment.
 */
package com.torronix.mindricapp.activity.category;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CategoryDetailsFragment_MembersInjector implements MembersInjector<CategoryDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private CategoryDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryDetailsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CategoryDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryDetailsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Public and static so a factory can be assigned without an injector instance; the passed value,
   * null included, is stored as is.
   */
  public static void injectViewModelFactory(CategoryDetailsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
