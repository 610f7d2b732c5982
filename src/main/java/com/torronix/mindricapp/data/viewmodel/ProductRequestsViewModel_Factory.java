/*
 * Builds ProductRequestsViewModel objects for Dagger. create() keeps providers for the repository,
 * DataManager and ApiService without calling them. Each get() pulls one value from every provider
 * and constructs a new view model, so no instance is shared between calls.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductRequestsViewModel_Factory implements Factory<ProductRequestsViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private ProductRequestsViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductRequestsViewModel get() {
    // Left-to-right evaluation fetches the repository first, then DataManager, then ApiService.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static ProductRequestsViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new ProductRequestsViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Builds the view model from dependencies the caller has already resolved.
   */
  public static ProductRequestsViewModel newInstance(TorroNixRepository repository,
      DataManager dataManager, ApiService apiService) {
    return new ProductRequestsViewModel(repository, dataManager, apiService);
  }
}
