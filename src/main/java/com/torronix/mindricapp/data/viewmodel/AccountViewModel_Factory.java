/*
 * Builds AccountViewModel objects for Dagger from three providers. The repository, DataManager and
 * ApiService providers are stored when create() runs and are only asked for values inside get().
 * Each get() therefore yields a new view model built from whatever the providers return at that
 * moment.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<TorroNixRepository> repositoryProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<ApiService> apiServiceProvider;

  private AccountViewModel_Factory(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AccountViewModel get() {
    // Java evaluates arguments left to right, so the repository provider is queried first, then
    // DataManager, then ApiService.
    return newInstance(repositoryProvider.get(), dataManagerProvider.get(), apiServiceProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<TorroNixRepository> repositoryProvider,
      Provider<DataManager> dataManagerProvider, Provider<ApiService> apiServiceProvider) {
    return new AccountViewModel_Factory(repositoryProvider, dataManagerProvider, apiServiceProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the view model without
   * providers.
   */
  public static AccountViewModel newInstance(TorroNixRepository repository, DataManager dataManager,
      ApiService apiService) {
    return new AccountViewModel(repository, dataManager, apiService);
  }
}
