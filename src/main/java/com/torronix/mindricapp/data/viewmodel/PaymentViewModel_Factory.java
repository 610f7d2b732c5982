/*
 * Builds PaymentViewModel objects for Dagger. create() stores providers for the repository,
 * DataManager and ApiService, and they are resolved only when get() runs. Each call returns a new
 * view model built from what the providers return at that time.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaymentViewModel_Factory implements Factory<PaymentViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private PaymentViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PaymentViewModel get() {
    // The repository is fetched before DataManager and ApiService, in argument order.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so a factory can be made only through this method.
   */
  public static PaymentViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new PaymentViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Direct path that takes already resolved dependencies and skips the providers.
   */
  public static PaymentViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new PaymentViewModel(repository, dataManager, apiService);
  }
}
