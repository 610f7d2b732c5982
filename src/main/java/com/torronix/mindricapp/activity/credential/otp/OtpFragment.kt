/*
 * Tells the user where the code was sent, using the "phoneNumber" argument, and moves to the login
 * destination once the code field holds any non-blank text. The code entered is not sent or
 * compared here.
 */
package com.torronix.mindricapp.activity.credential.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment

/**
 * Asks for the code sent to the phone number given by sign up (argument "phoneNumber"), then
 * goes on to the login screen.
 */
class OtpFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_otp, container, false)
        getActivityComponent()?.inject(this)
        return view
    }

    override fun setUp(view: View) {
        // Without the argument, a single space is formatted into the message.
        val phoneNumber = arguments?.getString("phoneNumber") ?: " "
        view.findViewById<TextView>(R.id.otp_message).text = getString(R.string.otp_message, phoneNumber)
        val code = view.findViewById<EditText>(R.id.otp_code)
        view.findViewById<Button>(R.id.verify_button).setOnClickListener {
            // Text made only of spaces counts as blank, so it shows the field error and keeps the
            // user on this screen.
            if (code.text.isNullOrBlank()) {
                code.error = "Code is required"
            } else {
                findNavController().navigate(R.id.loginFragment)
            }
        }
    }
}
