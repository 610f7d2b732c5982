/*
 * Wraps the login screen's two navigation actions, to sign-up and to forgot password, as
 * argument-free NavDirections; the private constructor leaves only the companion functions.
 */
package com.torronix.mindricapp.activity.credential.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torronix.mindricapp.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToSignupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_signupFragment)

    fun actionLoginFragmentToForgotPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgotPasswordFragment)
  }
}
