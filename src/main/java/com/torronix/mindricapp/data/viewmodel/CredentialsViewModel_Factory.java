/*
 * Builds CredentialsViewModel objects for Dagger from four providers: the repository, DataManager,
 * ApiService and the Android Application. create() only stores them. Every get() resolves all four
 * in turn and passes the results to a new view model, which is the only one of these dependencies
 * tied to the Android runtime through Application.
 */
package com.torronix.mindricapp.data.viewmodel;

import android.app.Application;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CredentialsViewModel_Factory implements Factory<CredentialsViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  private CredentialsViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CredentialsViewModel get() {
    // Arguments evaluate left to right, so the Application provider is queried last, after the
    // repository, DataManager and ApiService.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get(), applicationProvider.get());
  }

  /**
   * The constructor is private, so this is how every factory of this kind is made.
   */
  public static CredentialsViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new CredentialsViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider, applicationProvider);
  }

  /**
   * Takes the four values in the same order as the constructor, for a caller that has them ready.
   */
  public static CredentialsViewModel newInstance(TorroNixRepository repository,
      DataManager dataManager, ApiService apiService, Application application) {
    return new CredentialsViewModel(repository, dataManager, apiService, application);
  }
}
