/*
 * Fills a QuoteListFragment's viewModelFactory: create keeps the provider, injectMembers pulls a
 * factory from it and injectViewModelFactory assigns that factory to the fragment's field.
 */
package com.torronix.mindricapp.activity.profile.orders;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class QuoteListFragment_MembersInjector implements MembersInjector<QuoteListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private QuoteListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<QuoteListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new QuoteListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(QuoteListFragment instance) {
    // get() runs on every injection, so the value is read now, not at construction.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a factory can be assigned directly, with no provider.
   */
  public static void injectViewModelFactory(QuoteListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
