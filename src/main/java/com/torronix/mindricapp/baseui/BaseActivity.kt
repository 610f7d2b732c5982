/*
 * Gives every screen its dependency component and a shared MvpView implementation. Errors and
 * messages become toasts, the resource-id overloads resolve the string and defer to the String
 * versions, and an expired token leads to the login screen. Subclasses must supply setUp.
 */
package com.torronix.mindricapp.baseui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.torronix.mindricapp.TorroNixApp
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.di.component.ActivityComponent
import com.torronix.mindricapp.di.component.DaggerActivityComponent
import com.torronix.mindricapp.utils.NetworkUtils
import com.torronix.mindricapp.utils.hideKeyboard
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showNormalToast

/**
 * Base activity for every activity in this application: builds the activity's component from the
 * application's before the activity (and any fragment it restores) is created.
 */
abstract class BaseActivity : AppCompatActivity(), MvpView, BaseFragment.Callback {

    /**
     * Null until onCreate runs; only this class assigns it, so subclasses inject through ?. after
     * super.onCreate.
     */
    var activityComponent: ActivityComponent? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        activityComponent = DaggerActivityComponent.builder()
            .applicationComponent((application as TorroNixApp).applicationComponent)
            .build()
        super.onCreate(savedInstanceState)
    }

    /**
     * The property already has a JVM getter named getActivityComponent, so this function is
     * renamed for Java callers to avoid a signature clash.
     */
    @JvmName("activityComponentOrNull")
    fun getActivityComponent(): ActivityComponent? {
        return activityComponent
    }

    /**
     * No-op by default; subclasses override to react to fragments.
     */
    override fun onFragmentAttached() {
    }

    override fun onFragmentDetached(tag: String) {
    }

    override fun onError(message: String) {
        showErrorToast(message)
    }

    override fun onError(resId: Int) {
        onError(getString(resId))
    }

    override fun showMessage(message: String) {
        showNormalToast(message)
    }

    override fun showMessage(resId: Int) {
        showMessage(getString(resId))
    }

    override fun isNetworkConnected(): Boolean {
        return NetworkUtils.isNetworkConnected(applicationContext)
    }

    override fun hideKeyboard() {
        // Does nothing when no view holds focus.
        currentFocus?.hideKeyboard()
    }

    override fun openActivityOnTokenExpire() {
        openLoginActivity()
    }

    override fun openLoginActivity() {
        startActivity(Intent(this, CredentialActivity::class.java))
        // Closes only this activity; older ones stay in the back stack unless the caller clears
        // them.
        finish()
    }

    protected abstract fun setUp()
}
