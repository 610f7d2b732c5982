/*
 * Gives the forgot-password screen's action back to login as a NavDirections that holds only the
 * action id and no arguments.
 */
package com.torronix.mindricapp.activity.credential.forgot

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torronix.mindricapp.R

class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun actionForgotPasswordFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_forgotPasswordFragment_to_loginFragment)
  }
}
