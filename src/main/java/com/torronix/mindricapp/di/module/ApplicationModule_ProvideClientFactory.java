/*
 * Supplies an OkHttpClient from ApplicationModule.provideClient. get passes the held module to the
 * static provideClient, which returns the module's client once
 * Preconditions.checkNotNullFromProvides has ruled out null.
 */
package com.torronix.mindricapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApplicationModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideClientFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No client is stored here, so each get repeats the module call.
    return provideClient(module);
  }

  public static ApplicationModule_ProvideClientFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideClientFactory(module);
  }

  public static OkHttpClient provideClient(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClient());
  }
}
