/*
 * Singleton Dagger component built from ApplicationModule; it exposes the application Context, the
 * Application, DataManager and ApiService, and accepts a TorroNixApp for injection.
 * DaggerApplicationComponent implements it.
 */
package com.torronix.mindricapp.di.component;

import android.app.Application;
import android.content.Context;

import com.torronix.mindricapp.TorroNixApp;
import com.torronix.mindricapp.data.DataManager;
import com.torronix.mindricapp.di.ApplicationContext;
import com.torronix.mindricapp.di.module.ApplicationModule;
import com.torronix.mindricapp.network.ApiService;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ApplicationContext
    Context context();

    Application application();

    DataManager getDataManager();

    ApiService getApiService();

    void inject(TorroNixApp app);
}
