/*
 * Supplies a DataManager by handing a BaseDataManager to ApplicationModule.provideDataManager.
 * create stores the module and the BaseDataManager provider. get first resolves the provider, then
 * passes the result to the static provideDataManager, which calls the module and rejects null
 * through Preconditions.checkNotNullFromProvides.
 */
package com.torronix.mindricapp.di.module;

import com.torronix.mindricapp.data.BaseDataManager;
import com.torronix.mindricapp.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final ApplicationModule module;

  private final Provider<BaseDataManager> mDataManagerProvider;

  private ApplicationModule_ProvideDataManagerFactory(ApplicationModule module,
      Provider<BaseDataManager> mDataManagerProvider) {
    this.module = module;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public DataManager get() {
    // The BaseDataManager is resolved on every get, before the module method runs, so its lifetime
    // is whatever the provider applies.
    return provideDataManager(module, mDataManagerProvider.get());
  }

  public static ApplicationModule_ProvideDataManagerFactory create(ApplicationModule module,
      Provider<BaseDataManager> mDataManagerProvider) {
    return new ApplicationModule_ProvideDataManagerFactory(module, mDataManagerProvider);
  }

  public static DataManager provideDataManager(ApplicationModule instance,
      BaseDataManager mDataManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager(mDataManager));
  }
}
