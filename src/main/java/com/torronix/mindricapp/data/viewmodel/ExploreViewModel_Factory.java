/*
 * Builds ExploreViewModel objects for Dagger from providers for ApiService, DataManager and the
 * repository. Unlike the sibling factories here, ApiService comes first, matching the
 * ExploreViewModel constructor. create() only stores the providers, and each get() resolves all
 * three and builds a new view model.
 */
package com.torronix.mindricapp.data.viewmodel;

import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ExploreViewModel_Factory implements Factory<ExploreViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<TorroNixRepository> repositoryProvider;

  private ExploreViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider, Provider<TorroNixRepository> repositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExploreViewModel get() {
    // Left-to-right evaluation queries ApiService first and the repository last, the reverse of
    // the sibling factories.
    return newInstance(apiServiceProvider.get(), dataManagerProvider.get(), repositoryProvider.get());
  }

  public static ExploreViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<DataManager> dataManagerProvider, Provider<TorroNixRepository> repositoryProvider) {
    return new ExploreViewModel_Factory(apiServiceProvider, dataManagerProvider, repositoryProvider);
  }

  /**
   * The parameter order must stay apiService, dataManager, repository to match the constructor.
   */
  public static ExploreViewModel newInstance(ApiService apiService, DataManager dataManager,
      TorroNixRepository repository) {
    return new ExploreViewModel(apiService, dataManager, repository);
  }
}
