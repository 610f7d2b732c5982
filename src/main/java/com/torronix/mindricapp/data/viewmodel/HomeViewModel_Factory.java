/*
 * Builds HomeViewModel objects for Dagger. create() stores providers for the repository,
 * DataManager and ApiService. get() is the only place they are resolved, and each call produces a
 * separate view model.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private HomeViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public HomeViewModel get() {
    // The repository is fetched first, then DataManager, then ApiService, following argument
    // evaluation order.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so factories are made only through this method.
   */
  public static HomeViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new HomeViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Builds the view model directly when the caller already holds the three values.
   */
  public static HomeViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new HomeViewModel(repository, dataManager, apiService);
  }
}
