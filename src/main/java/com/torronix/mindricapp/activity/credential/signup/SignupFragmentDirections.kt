/*
 * Builds NavDirections objects for actions that leave the signup screen. Each one pairs an action
 * ID with its argument Bundle for navigate().
 */
package com.torronix.mindricapp.activity.credential.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torronix.mindricapp.R

class SignupFragmentDirections private constructor() {
  /**
   * phoneNumber defaults to a single space. Each read of arguments builds a new Bundle holding it
   * under "phoneNumber".
   */
  private data class ActionSignupFragmentToOtpFragment(
    val phoneNumber: String = " "
  ) : NavDirections {
    override val actionId: Int = R.id.action_signupFragment_to_otpFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("phoneNumber", this.phoneNumber)
        return result
      }
  }

  companion object {
    fun actionSignupFragmentToOtpFragment(phoneNumber: String = " "): NavDirections =
        ActionSignupFragmentToOtpFragment(phoneNumber)

    fun actionSignupFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signupFragment_to_loginFragment)
  }
}
