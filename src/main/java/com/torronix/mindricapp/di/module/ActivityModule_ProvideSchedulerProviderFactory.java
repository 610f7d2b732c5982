/*
 * Supplies a SchedulerProvider to Dagger by calling provideSchedulerProvider on the ActivityModule
 * passed to create. get delegates to the static method, which Dagger can also call directly, and a
 * null from the module fails in Preconditions.checkNotNullFromProvides.
 */
package com.torronix.mindricapp.di.module;

import com.torronix.mindricapp.utils.rx.SchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSchedulerProviderFactory implements Factory<SchedulerProvider> {
  private final ActivityModule module;

  private ActivityModule_ProvideSchedulerProviderFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    // No result is kept, so each get calls the module anew.
    return provideSchedulerProvider(module);
  }

  public static ActivityModule_ProvideSchedulerProviderFactory create(ActivityModule module) {
    return new ActivityModule_ProvideSchedulerProviderFactory(module);
  }

  public static SchedulerProvider provideSchedulerProvider(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulerProvider());
  }
}
