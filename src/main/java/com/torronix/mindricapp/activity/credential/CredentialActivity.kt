package com.torronix.mindricapp.activity.credential

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.navigation.NavController
import com.torronix.mindricapp.baseui.BaseActivity
import com.torronix.mindricapp.databinding.ActivityCredentialBinding

/**
 * Class responsible for holding the fragments related to authentication of application
 */
class CredentialActivity : BaseActivity() {

    lateinit var binding: ActivityCredentialBinding

    private var navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCredentialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        activityComponent!!.inject(this)
    }

    override fun setUp() {
        makeStatusBarTransparent()
    }

    /**
     * Method to make the status bar transparent
     */
    private fun makeStatusBarTransparent() {
        window.decorView.systemUiVisibility = (
                //Draws underneath the status bar, while still showing the status bar
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )

        // Adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS allows your app to draw behind the system bars:
        val window: Window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Finally, make the status bar transparent with,
        window.statusBarColor = Color.TRANSPARENT
    }

    companion object {
        private const val TAG = "CredentialActivity"
    }


}
