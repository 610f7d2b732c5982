/*
 * Implements ApplicationComponent by wiring factory providers from ApplicationModule and the data
 * classes into a chain that is built once in the constructor. A caller must call builder(), supply
 * a module with applicationModule() and then call build(), which fails if no module was set. The
 * preferences helper and the data manager are wrapped in DoubleCheck, so each component hands out
 * a single instance of each, while the context, application and API service are fetched from the
 * module on every call.
 */
package com.torronix.mindricapp.di.component;

import android.app.Application;
import android.content.Context;

import com.torronix.mindricapp.TorroNixApp;
import com.torronix.mindricapp.data.BaseDataManager;
import com.torronix.mindricapp.data.BaseDataManager_Factory;
import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.prefs.PreferencesHelper;
import com.torronix.mindricapp.data.prefs.PreferencesManager;
import com.torronix.mindricapp.data.prefs.PreferencesManager_Factory;
import com.torronix.mindricapp.di.module.ApplicationModule;
import com.torronix.mindricapp.di.module.ApplicationModule_ProvideApiServiceFactory;
import com.torronix.mindricapp.di.module.ApplicationModule_ProvideApplicationFactory;
import com.torronix.mindricapp.di.module.ApplicationModule_ProvideContextFactory;
import com.torronix.mindricapp.di.module.ApplicationModule_ProvideDataManagerFactory;
import com.torronix.mindricapp.di.module.ApplicationModule_ProvidePreferenceNameFactory;
import com.torronix.mindricapp.di.module.ApplicationModule_ProvidePreferencesHelperFactory;
import com.torronix.mindricapp.network.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings("ALL")
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Rejects null at once, so a missing module is caught at the call site rather than later in
      // build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule if applicationModule() was never
      // called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new ApplicationComponentImpl(applicationModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    Provider<Context> provideContextProvider;

    Provider<String> providePreferenceNameProvider;

    Provider<PreferencesManager> preferencesManagerProvider;

    Provider<PreferencesHelper> providePreferencesHelperProvider;

    Provider<BaseDataManager> baseDataManagerProvider;

    Provider<DataManager> provideDataManagerProvider;

    private final ApplicationModule applicationModule;

    ApplicationComponentImpl(ApplicationModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam) {
      // Order matters: each provider is built from ones created above it, so
      // preferencesManagerProvider needs the context and name providers, and
      // baseDataManagerProvider needs the memoized preferences helper.
      this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(applicationModuleParam);

      this.providePreferenceNameProvider = ApplicationModule_ProvidePreferenceNameFactory.create(applicationModuleParam);

      this.preferencesManagerProvider = PreferencesManager_Factory.create(provideContextProvider, providePreferenceNameProvider);

      // DoubleCheck memoizes the first result under a lock, so every later get() returns the same
      // PreferencesHelper; the unwrapped PreferencesManager factory is reached only on that first
      // call.
      this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(applicationModuleParam, preferencesManagerProvider));

      // Not memoized itself; its only consumer is the DoubleCheck data manager provider below, so
      // it is asked for a value only once.
      this.baseDataManagerProvider = BaseDataManager_Factory.create(provideContextProvider, providePreferencesHelperProvider);

      this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(applicationModuleParam, baseDataManagerProvider));
    }

    @Override
    public Context context() {
      // Calls the module directly rather than provideContextProvider, returning whatever the
      // module gives on each call.
      return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
    }

    @Override
    public Application application() {
      return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
    }

    @Override
    public DataManager getDataManager() {
      // Returns the same DataManager on every call because its provider is memoized.
      return provideDataManagerProvider.get();
    }

    @Override
    public ApiService getApiService() {
      // ApiService has no provider field here; each call asks the module again.
      return ApplicationModule_ProvideApiServiceFactory.provideApiService(applicationModule);
    }

    @Override
    public void inject(TorroNixApp app) {

    }
  }
}
