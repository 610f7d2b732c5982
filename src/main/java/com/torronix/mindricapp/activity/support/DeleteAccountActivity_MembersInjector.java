/*
 * Sets a DeleteAccountActivity's view model factory field from the held provider each time
 * injectMembers runs.
 */
package com.torronix.mindricapp.activity.support;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DeleteAccountActivity_MembersInjector implements MembersInjector<DeleteAccountActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private DeleteAccountActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeleteAccountActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DeleteAccountActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeleteAccountActivity instance) {
    // The provider is read here, at injection time, not when the injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(DeleteAccountActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly, so viewModelFactory must stay visible to this package; the static
    // form also lets a caller inject a given factory without a provider.
    instance.viewModelFactory = viewModelFactory;
  }
}
