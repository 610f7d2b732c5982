/*
 * Supplies the String bound by ApplicationModule.provideApiKey. get goes through the static
 * provideApiKey to the module held since create, and Preconditions.checkNotNullFromProvides
 * rejects a null result.
 */
package com.torronix.mindricapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiKeyFactory implements Factory<String> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideApiKeyFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideApiKey(module);
  }

  public static ApplicationModule_ProvideApiKeyFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiKeyFactory(module);
  }

  public static String provideApiKey(ApplicationModule instance) {
    // The module is asked on every call.
    return Preconditions.checkNotNullFromProvides(instance.provideApiKey());
  }
}
