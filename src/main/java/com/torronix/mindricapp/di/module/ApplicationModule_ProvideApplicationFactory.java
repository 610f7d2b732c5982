/*
 * Adapts an ApplicationModule to Dagger's Factory interface. create() keeps the module, and get()
 * delegates to the static provideApplication, which is public and so can also be called without a
 * factory instance.
 */
package com.torronix.mindricapp.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's Application on each get(), with no caching here.
 */
public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(ApplicationModule instance) {
    // A null from the module's provideApplication throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
