package com.torronix.mindricapp.activity

import android.content.Intent
import android.os.Bundle
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.activity.onboarding.OnboardingActivity
import com.torronix.mindricapp.baseui.BaseActivity
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.databinding.ActivitySplashBinding
import javax.inject.Inject

class SplashActivity : BaseActivity() {
    lateinit var binding: ActivitySplashBinding

    @Inject
    lateinit var dataManager: DataManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection has to happen before setUp(), which reads dataManager.
        activityComponent?.inject(this)
        setUp()
    }

    override fun setUp() {
        // Check if the app should navigate to the onboarding directly or log in.
        if (!dataManager.isBoarded && dataManager.isFirstTime) {
            // Navigate to onboarding screen if the app has not been boarded and it's the first time.
            startActivity(Intent(this, OnboardingActivity::class.java))
        } else if (dataManager.userLoggedInMode == LoggedInMode.LOGGED_IN_MODE_NOT_LOGGED_IN.type || dataManager.userLoggedInMode == LoggedInMode.LOGGED_IN_MODE_LOGOUT.type) {
            // Navigate to the credential screen if the user is not logged in or has explicitly logged out.
            startActivity(Intent(this, CredentialActivity::class.java))
        } else {
            // Navigate to the main activity if the user is logged in or all other conditions are met.
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }
}
