/*
 * Assigns the viewModelFactory field of an ExploreFragment. The injector keeps only the provider
 * given to create; injectMembers reads it at call time and routes the value through the static
 * setter.
 */
package com.torronix.mindricapp.activity.bottomnav;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private ExploreFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ExploreFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExploreFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct field assignment, so the field needs package or wider access; the value is stored
   * exactly as passed, with no checks.
   */
  public static void injectViewModelFactory(ExploreFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
