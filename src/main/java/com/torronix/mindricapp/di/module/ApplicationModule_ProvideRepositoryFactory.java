/*
 * Supplies a BaseRepository from ApplicationModule.provideRepository and takes no other
 * dependencies. get hands the held module to the static provideRepository, which fails on a null
 * result in Preconditions.checkNotNullFromProvides.
 */
package com.torronix.mindricapp.di.module;

import com.torronix.mindricapp.data.repository.BaseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRepositoryFactory implements Factory<BaseRepository> {
  private final ApplicationModule module;

  private ApplicationModule_ProvideRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public BaseRepository get() {
    // Each get calls the module again, and nothing is kept here.
    return provideRepository(module);
  }

  public static ApplicationModule_ProvideRepositoryFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRepositoryFactory(module);
  }

  public static BaseRepository provideRepository(ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository());
  }
}
