/*
 * Adapts an ApplicationModule to Dagger's Factory interface for Context. create() keeps the
 * module, and get() delegates to the public static provideContext, which can also be called
 * without a factory instance.
 */
package com.torronix.mindricapp.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the module's application Context on each get(), with no caching here.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(ApplicationModule instance) {
    // A null from the module's provideContext throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
