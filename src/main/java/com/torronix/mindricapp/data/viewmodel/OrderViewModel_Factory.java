/*
 * Builds OrderViewModel objects for Dagger from providers for the repository, DataManager,
 * ApiService and the Android Application. None of them is called when create() runs. Each get()
 * resolves the four values and builds a distinct view model from them.
 */
package com.torronix.mindricapp.data.viewmodel;

import android.app.Application;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Application> applicationProvider;

  private OrderViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OrderViewModel get() {
    // Arguments evaluate left to right, so Application is resolved after the three data
    // dependencies.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get(), applicationProvider.get());
  }

  /**
   * The constructor is private, so every factory instance comes from here.
   */
  public static OrderViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider,
      Provider<Application> applicationProvider) {
    return new OrderViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider, applicationProvider);
  }

  /**
   * Lets a caller holding all four dependencies build the view model without providers, in
   * constructor order.
   */
  public static OrderViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService, Application application) {
    return new OrderViewModel(repository, dataManager, apiService, application);
  }
}
