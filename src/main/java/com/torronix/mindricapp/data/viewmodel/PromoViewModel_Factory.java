/*
 * Builds PromoViewModel objects for Dagger. create() stores providers for the repository,
 * DataManager and ApiService, and get() is the only place they are resolved. Each get() produces a
 * distinct view model from fresh provider results.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PromoViewModel_Factory implements Factory<PromoViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private PromoViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public PromoViewModel get() {
    // The repository is queried first and ApiService last, following argument evaluation order.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so this is the single way to make a factory.
   */
  public static PromoViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new PromoViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds.
   */
  public static PromoViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new PromoViewModel(repository, dataManager, apiService);
  }
}
