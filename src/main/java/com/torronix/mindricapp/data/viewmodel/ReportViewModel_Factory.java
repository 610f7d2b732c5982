/*
 * Builds ReportViewModel objects for Dagger. Three Provider fields are captured once through
 * create. Each get resolves the repository, data manager and API service providers in that order
 * and forwards the values to newInstance, which calls the constructor.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReportViewModel_Factory implements Factory<ReportViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private ReportViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ReportViewModel get() {
    // Providers are queried on every call, so two view models share an instance only if the
    // underlying provider returns the same object each time.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  public static ReportViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new ReportViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Parameter order mirrors the ReportViewModel constructor, which is repository, data manager,
   * then API service.
   */
  public static ReportViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new ReportViewModel(repository, dataManager, apiService);
  }
}
