/*
 * Builds AddressViewModel objects for Dagger from two providers, one for the repository and one
 * for DataManager. create() stores them, and the values are fetched only inside get(). Each get()
 * call builds a separate view model.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private AddressViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddressViewModel get() {
    // The repository provider is queried before DataManager because arguments evaluate left to
    // right.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get());
  }

  public static AddressViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider) {
    return new AddressViewModel_Factory(repositoryProvider, dataManagerProvider);
  }

  /**
   * Direct path for a caller that already has both dependencies and needs no providers.
   */
  public static AddressViewModel newInstance(TorroNixRepository repository,
      DataManager dataManager) {
    return new AddressViewModel(repository, dataManager);
  }
}
