/*
 * Builds DeleteViewModel objects for Dagger. create() captures providers for the repository,
 * DataManager and ApiService without calling them. Each get() fetches a value from every provider
 * and builds a new view model from those values.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteViewModel_Factory implements Factory<DeleteViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private DeleteViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public DeleteViewModel get() {
    // The values are fetched in argument order: repository, DataManager, then ApiService.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so a factory can be obtained only through this method.
   */
  public static DeleteViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new DeleteViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, with no providers.
   */
  public static DeleteViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new DeleteViewModel(repository, dataManager, apiService);
  }
}
