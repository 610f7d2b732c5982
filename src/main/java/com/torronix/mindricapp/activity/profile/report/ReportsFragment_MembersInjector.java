/*
 * Supplies a ReportsFragment with its view-model factory: create wraps a provider, injectMembers
 * reads one factory from it and injectViewModelFactory stores it in the fragment's field.
 */
package com.torronix.mindricapp.activity.profile.report;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReportsFragment_MembersInjector implements MembersInjector<ReportsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private ReportsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReportsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReportsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReportsFragment instance) {
    // Reads the provider each time this runs; nothing is cached in the injector.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set from an existing factory.
   */
  public static void injectViewModelFactory(ReportsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
