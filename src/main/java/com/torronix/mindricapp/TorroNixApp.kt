package com.torronix.mindricapp

import android.app.Application
import androidx.work.Configuration
import com.bugfender.sdk.Bugfender
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.onesignal.OneSignal
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import com.torronix.mindricapp.di.component.ApplicationComponent
import com.torronix.mindricapp.di.component.DaggerApplicationComponent
import com.torronix.mindricapp.di.module.ApplicationModule

/**
 * The application: builds the application component that every activity's component depends
 * on, opens the database and starts the served SDKs with the placeholder settings in strings.xml.
 */
class TorroNixApp : Application(), Configuration.Provider {

    /** WorkManager starts on first use with this (no manifest merger brings in its initializer). */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    lateinit var applicationComponent: ApplicationComponent
        private set

    override fun onCreate() {
        super.onCreate()
        applicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
        applicationComponent.inject(this)

        FlowManager.init(FlowConfig.Builder(this).build())

        // Reads google_app_id, google_api_key and project_id from the resources.
        Firebase.initialize(this)
        OneSignal.initWithContext(this, getString(R.string.onesignal_app_id))
        Bugfender.init(this, getString(R.string.bugfender_app_key), false)
    }
}
