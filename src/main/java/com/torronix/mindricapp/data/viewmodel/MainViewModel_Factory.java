/*
 * Builds MainViewModel objects for Dagger from four providers: the repository, DataManager,
 * ApiService and the Android Application. create() only keeps references to them. Every get()
 * resolves all four and passes the results to a new view model, so no instance is reused between
 * calls.
 */
package com.torronix.mindricapp.data.viewmodel;

import android.app.Application;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  private MainViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are queried left to right: repository, DataManager, ApiService, then Application.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get(), applicationProvider.get());
  }

  /**
   * The constructor is private, so this is the one way to obtain a factory.
   */
  public static MainViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new MainViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider, applicationProvider);
  }

  /**
   * The parameter order must match the MainViewModel constructor, with Application last.
   */
  public static MainViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService, Application application) {
    return new MainViewModel(repository, dataManager, apiService, application);
  }
}
