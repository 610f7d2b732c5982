/*
 * Supplies an ApiService by asking the ApplicationModule given to create. get forwards to the
 * static provideApiService, which calls the module and fails on null in
 * Preconditions.checkNotNullFromProvides.
 */
package com.torronix.mindricapp.di.module;

import com.torronix.mindricapp.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideApiServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiService get() {
    // The factory keeps no instance of its own, so each get calls the module.
    return provideApiService(module);
  }

  public static ApplicationModule_ProvideApiServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiServiceFactory(module);
  }

  public static ApiService provideApiService(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiService());
  }
}
