/*
 * Supplies the String from ApplicationModule.providePreferenceName. get forwards the module held
 * since create to the static providePreferenceName, which returns the module's value and fails on
 * null in Preconditions.checkNotNullFromProvides.
 */
package com.torronix.mindricapp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final ApplicationModule module;

  private ApplicationModule_ProvidePreferenceNameFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Each call reaches the module, and no value is cached.
    return providePreferenceName(module);
  }

  public static ApplicationModule_ProvidePreferenceNameFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidePreferenceNameFactory(module);
  }

  public static String providePreferenceName(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceName());
  }
}
