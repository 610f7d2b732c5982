/*
 * Populates the viewModelFactory field of an UploadOrderFragment. The injector holds a factory
 * provider from create; injectMembers fetches one factory per call and passes it, with the
 * fragment, to injectViewModelFactory, which does the assignment.
 */
package com.torronix.mindricapp.activity.bottomnav;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UploadOrderFragment_MembersInjector implements MembersInjector<UploadOrderFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private UploadOrderFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UploadOrderFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new UploadOrderFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(UploadOrderFragment instance) {
    // A null fragment gets past the provider lookup but then fails with a NullPointerException at
    // the field write.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(UploadOrderFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
