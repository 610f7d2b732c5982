/*
 * Dagger bindings without a scope, so each injection of CompositeDisposable or SchedulerProvider
 * gets a new instance from these methods.
 */
package com.torronix.mindricapp.di.module;

import com.torronix.mindricapp.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;
import io.reactivex.disposables.CompositeDisposable;

@Module
public class ActivityModule {

  @Provides
  CompositeDisposable provideCompositeDisposable() {
    return new CompositeDisposable();
  }

  @Provides
  SchedulerProvider provideSchedulerProvider() {
    return new SchedulerProvider();
  }
}
