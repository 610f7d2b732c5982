/*
 * Supplies a PreferencesHelper built from a PreferencesManager. create keeps the ApplicationModule
 * and a PreferencesManager provider. On get the provider is resolved first, and its instance goes
 * with the module to the static providePreferencesHelper. That method calls
 * ApplicationModule.providePreferencesHelper and rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.torronix.mindricapp.di.module;

import com.torronix.mindricapp.data.prefs.PreferencesHelper;
import com.torronix.mindricapp.data.prefs.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private ApplicationModule_ProvidePreferencesHelperFactory(ApplicationModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public PreferencesHelper get() {
    // The PreferencesManager is looked up anew on every get, so whether callers share one instance
    // depends on how the provider itself is scoped.
    return providePreferencesHelper(module, preferencesManagerProvider.get());
  }

  public static ApplicationModule_ProvidePreferencesHelperFactory create(ApplicationModule module,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new ApplicationModule_ProvidePreferencesHelperFactory(module, preferencesManagerProvider);
  }

  public static PreferencesHelper providePreferencesHelper(ApplicationModule instance,
      PreferencesManager preferencesManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferencesHelper(preferencesManager));
  }
}
