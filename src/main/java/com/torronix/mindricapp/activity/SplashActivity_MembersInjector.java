/*
 * Sets the dataManager field of a SplashActivity from the DataManager provider kept since create;
 * injectMembers reads that provider and passes the result to injectDataManager.
 */
package com.torronix.mindricapp.activity;

import com.torronix.mindricapp.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataManager> dataManagerProvider;

  private SplashActivity_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new SplashActivity_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private; a caller that already holds a
   * DataManager can use this without building an injector.
   */
  public static void injectDataManager(SplashActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
