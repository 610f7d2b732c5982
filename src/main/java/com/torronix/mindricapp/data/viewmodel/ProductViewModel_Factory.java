/*
 * Builds ProductViewModel objects for Dagger from stored providers for the repository, DataManager
 * and ApiService. The providers are not queried when create() runs. Every get() resolves them and
 * returns a new view model built from the results.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private ProductViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductViewModel get() {
    // The provider calls run in argument order: repository, DataManager, then ApiService.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so factories are created only here.
   */
  public static ProductViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new ProductViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Lets a caller holding all three dependencies skip the providers.
   */
  public static ProductViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new ProductViewModel(repository, dataManager, apiService);
  }
}
