/*
 * Injects the ViewModelProvider.Factory that a CategoryListFragment uses. The injector wraps the
 * provider from create; on injectMembers it reads one factory and stores it in the fragment
 * through injectViewModelFactory.
 */
package com.torronix.mindricapp.activity.category;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CategoryListFragment_MembersInjector implements MembersInjector<CategoryListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private CategoryListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CategoryListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CategoryListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // One injector can serve many fragments, since it keeps no per-fragment state and only reads
    // its provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CategoryListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
