/*
 * Builds UploadOrderViewModel objects for Dagger. The factory captures three providers through
 * create, and each get resolves them before handing the values to newInstance. Unlike the other
 * view model factories, the API service comes first, followed by the data manager and then the
 * repository.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadOrderViewModel_Factory implements Factory<UploadOrderViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TorroNixRepository> repositoryProvider;

  private UploadOrderViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TorroNixRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadOrderViewModel get() {
    // The order of the provider calls follows the UploadOrderViewModel constructor. Swapping them
    // to match the sibling factories would not compile, because the three types differ.
    return newInstance(apiServiceProvider.get(), dataManagerProvider.get(), repositoryProvider.get());
  }

  public static UploadOrderViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<TorroNixRepository> repositoryProvider) {
    return new UploadOrderViewModel_Factory(apiServiceProvider, dataManagerProvider, repositoryProvider);
  }

  public static UploadOrderViewModel newInstance(ApiService apiService, DataManager dataManager,
      TorroNixRepository repository) {
    return new UploadOrderViewModel(apiService, dataManager, repository);
  }
}
