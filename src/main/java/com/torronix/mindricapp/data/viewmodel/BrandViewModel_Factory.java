/*
 * Builds BrandViewModel objects for Dagger. create() stores providers for the repository,
 * DataManager and ApiService, and nothing is resolved until get() runs. Each get() asks every
 * provider again and wraps the results in a new view model.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BrandViewModel_Factory implements Factory<BrandViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private BrandViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public BrandViewModel get() {
    // The providers are queried in argument order, repository first and ApiService last.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static BrandViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new BrandViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Builds the view model straight from ready dependencies, with no provider lookups.
   */
  public static BrandViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new BrandViewModel(repository, dataManager, apiService);
  }
}
