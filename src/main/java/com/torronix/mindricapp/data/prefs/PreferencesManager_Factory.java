/*
 * Builds PreferencesManager instances for Dagger from a context provider and a file-name provider.
 * The constructor is private, so create is the only way to obtain a factory. Each get call pulls
 * fresh values from both providers and constructs a new manager, while newInstance calls the
 * constructor directly without any providers.
 */
package com.torronix.mindricapp.data.prefs;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesManager_Factory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  private PreferencesManager_Factory(
      Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public PreferencesManager get() {
    return newInstance(contextProvider.get(), prefFileNameProvider.get());
  }

  public static PreferencesManager_Factory create(
      Provider<Context> contextProvider, Provider<String> prefFileNameProvider) {
    return new PreferencesManager_Factory(contextProvider, prefFileNameProvider);
  }

  public static PreferencesManager newInstance(Context context, String prefFileName) {
    return new PreferencesManager(context, prefFileName);
  }
}
