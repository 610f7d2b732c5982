/*
 * Builds CategoryViewModel objects for Dagger. create() keeps providers for the repository,
 * DataManager and ApiService. Only get() pulls values from them, so each get() makes a distinct
 * view model from fresh provider results.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private CategoryViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Arguments evaluate left to right, so the repository is fetched first, then DataManager, then
    // ApiService.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  /**
   * The constructor is private, so a factory can be made only here.
   */
  public static CategoryViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new CategoryViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Skips the providers when the caller already holds the three dependencies.
   */
  public static CategoryViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new CategoryViewModel(repository, dataManager, apiService);
  }
}
