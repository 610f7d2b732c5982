/*
 * Dagger bindings for app-wide objects, from the Application and preference settings to the
 * network stack. The OkHttp client and the Retrofit ApiService are cached in this module's own
 * fields under its monitor instead of a Dagger scope, so the caching holds per module instance.
 * provideApiService builds its Retrofit on provideClient(), so the service shares the client's
 * timeouts and Authorization interceptor. The preference and data managers are bound to their
 * concrete classes with @Singleton, while the repository binding is neither scoped nor cached.
 */
package com.torronix.mindricapp.di.module;

import android.app.Application;
import android.content.Context;

import com.torronix.mindricapp.R;
import com.torronix.mindricapp.data.BaseDataManager;
import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.data.prefs.PreferencesHelper;
import com.torronix.mindricapp.data.prefs.PreferencesManager;
import com.torronix.mindricapp.data.repository.BaseRepository;
import com.torronix.mindricapp.data.repository.TorroNixRepository;
import com.torronix.mindricapp.di.ApiInfo;
import com.torronix.mindricapp.di.ApplicationContext;
import com.torronix.mindricapp.di.PreferenceInfo;
import com.torronix.mindricapp.network.ApiService;
import com.torronix.mindricapp.utils.AndroidUtils;
import com.torronix.mindricapp.utils.Constants;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Application-wide bindings. One client and one ApiService are built on first use and shared by
 * every later call.
 */
@Module
public class ApplicationModule {

  private final Application mApplication;

  /**
   * Built once by provideClient and reused; guarded by this module's monitor, which
   * provideApiService also holds.
   */
  private OkHttpClient mClient;

  private ApiService mApiService;

  public ApplicationModule(Application application) {
    mApplication = application;
  }

  @Provides
  @ApplicationContext
  Context provideContext() {
    return mApplication;
  }

  @Provides
  Application provideApplication() {
    return mApplication;
  }

  @Provides
  @PreferenceInfo
  String providePreferenceName() {
    return Constants.PREF_NAME;
  }

  @Provides
  @Singleton
  PreferencesHelper providePreferencesHelper(PreferencesManager preferencesManager) {
    return preferencesManager;
  }

  @Provides
  @Singleton
  DataManager provideDataManager(BaseDataManager mDataManager) {
    return mDataManager;
  }

  /**
   * Read from resources on every call; nothing is cached.
   */
  @Provides
  @ApiInfo
  String provideApiKey() {
    return mApplication.getString(R.string.api_key);
  }

  /**
   * Signs each request with the token stored at log in (PREF_KEY_TOKEN), read when the request
   * is made, the way ApiClient signs the background sync's requests.
   */
  @Provides
  synchronized OkHttpClient provideClient() {
    // Both providers synchronize on this module, so two threads can't build two clients, and
    // provideApiService calling this re-enters the same lock.
    if (mClient == null) {
      mClient = new OkHttpClient.Builder()
          .connectTimeout(Constants.REQUEST_TIMEOUT, TimeUnit.SECONDS)
          .readTimeout(Constants.REQUEST_TIMEOUT, TimeUnit.SECONDS)
          .addInterceptor(chain -> {
            // The token is read per request, so a token saved after the client was built is still
            // sent without rebuilding the client.
            String token = AndroidUtils.getPreferenceData(mApplication, PreferencesManager.PREF_KEY_TOKEN, "");
            return chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build());
          })
          .build();
    }
    return mClient;
  }

  @Provides
  synchronized ApiService provideApiService() {
    if (mApiService == null) {
      mApiService = new Retrofit.Builder()
          .baseUrl(Constants.BASE_URL)
          .client(provideClient())
          .addConverterFactory(GsonConverterFactory.create())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build()
          .create(ApiService.class);
    }
    return mApiService;
  }

  /**
   * Unscoped and uncached, so each injection creates a new TorroNixRepository.
   */
  @Provides
  BaseRepository provideRepository() {
    return new TorroNixRepository();
  }
}
