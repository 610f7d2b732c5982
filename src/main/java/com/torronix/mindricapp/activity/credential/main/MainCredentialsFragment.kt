/*
 * Shows the credential landing screen and sends the user to the login or signup destination of the
 * navigation graph. onCreateView inflates the layout and injects the fragment, and setUp wires the
 * two buttons of the view it is given.
 */
package com.torronix.mindricapp.activity.credential.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.navigation.fragment.findNavController
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment

/**
 * The credential landing screen: a choice between logging in and signing up.
 */
class MainCredentialsFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_main_credentials, container, false)
        // With no activity component, the safe call skips injection and the view is still
        // returned.
        getActivityComponent()?.inject(this)
        return view
    }

    override fun setUp(view: View) {
        view.findViewById<Button>(R.id.login_button).setOnClickListener {
            findNavController().navigate(R.id.loginFragment)
        }
        view.findViewById<Button>(R.id.signup_button).setOnClickListener {
            findNavController().navigate(R.id.signupFragment)
        }
    }
}
