/*
 * Supplies QuotesViewModel instances to Dagger's dependency graph. The factory holds one Provider
 * per constructor argument. On each get it pulls a value from every provider and passes them to
 * newInstance, which calls the view model's constructor. Because the constructor is private,
 * callers obtain a factory through create.
 */
package com.torronix.mindricapp.data.viewmodel;

import android.app.Application;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuotesViewModel_Factory implements Factory<QuotesViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  private QuotesViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public QuotesViewModel get() {
    // Every call resolves all four providers again, so whether view models share a repository or
    // data manager depends on how those providers are scoped. The argument order here must match
    // both newInstance and the QuotesViewModel constructor.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get(), applicationProvider.get());
  }

  public static QuotesViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new QuotesViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider, applicationProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the view model directly, without
   * wrapping them in providers.
   */
  public static QuotesViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService, Application application) {
    return new QuotesViewModel(repository, dataManager, apiService, application);
  }
}
