/*
 * Supplies BaseDataManager instances to Dagger by taking a Context and a PreferencesHelper from
 * two providers and passing them to the BaseDataManager constructor. The private constructor makes
 * create the only way to build the factory, and each get call builds a new instance.
 */
package com.torronix.mindricapp.data;

import android.content.Context;

import com.torronix.mindricapp.data.prefs.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BaseDataManager_Factory implements Factory<BaseDataManager> {
  /**
   * Both providers are asked again on every get call, so this class caches nothing.
   */
  private final Provider<Context> mContextProvider;

  private final Provider<PreferencesHelper> mPreferencesHelperProvider;

  private BaseDataManager_Factory(
      Provider<Context> mContextProvider, Provider<PreferencesHelper> mPreferencesHelperProvider) {
    this.mContextProvider = mContextProvider;
    this.mPreferencesHelperProvider = mPreferencesHelperProvider;
  }

  @Override
  public BaseDataManager get() {
    return new BaseDataManager(mContextProvider.get(), mPreferencesHelperProvider.get());
  }

  public static BaseDataManager_Factory create(
      Provider<Context> mContextProvider, Provider<PreferencesHelper> mPreferencesHelperProvider) {
    return new BaseDataManager_Factory(mContextProvider, mPreferencesHelperProvider);
  }

  /**
   * Builds a BaseDataManager straight from ready values, without going through the providers.
   */
  public static BaseDataManager newInstance(Context mContext, PreferencesHelper mPreferencesHelper) {
    return new BaseDataManager(mContext, mPreferencesHelper);
  }
}
