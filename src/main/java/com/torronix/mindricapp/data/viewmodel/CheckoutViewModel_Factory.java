/*
 * Builds CheckoutViewModel objects for Dagger from stored providers for the repository,
 * DataManager and ApiService. Nothing is fetched when create() runs. Each get() resolves all three
 * providers and builds a new view model from the results.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private CheckoutViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // The provider calls run in argument order: repository, then DataManager, then ApiService.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so this static method is the only entry point for making a
   * factory.
   */
  public static CheckoutViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new CheckoutViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Direct constructor path for a caller that already holds the dependencies.
   */
  public static CheckoutViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new CheckoutViewModel(repository, dataManager, apiService);
  }
}
