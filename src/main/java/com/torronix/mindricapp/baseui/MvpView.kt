package com.torronix.mindricapp.baseui

import androidx.annotation.StringRes

/**
 * What every screen offers its code: messages, errors, the network state and the way back to
 * log in.
 */
interface MvpView {

    fun onError(message: String)

    fun onError(@StringRes resId: Int)

    fun showMessage(message: String)

    fun showMessage(@StringRes resId: Int)

    fun isNetworkConnected(): Boolean

    fun hideKeyboard()

    fun openActivityOnTokenExpire()

    fun openLoginActivity()
}
