// Stand-in for Firebase Authentication (a sign-in service the registry doesn't serve): holds the
// signed-in user, if any, and answers the calls the app makes without reaching any server.
package com.google.firebase.auth

import android.content.Context
import android.net.ConnectivityManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseAuth private constructor() {

    /** Null until a user is signed in; nothing in this stand-in signs one in. */
    var currentUser: FirebaseUser? = null
        internal set

    /**
     * Accepts any address that looks like one while the device is online; offline, or with a
     * blank or malformed address, it fails as the service would.
     */
    @Suppress("DEPRECATION")
    fun sendPasswordResetEmail(email: String): Task<Void> {
        val network = FirebaseApp.getInstance().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return when {
            network.activeNetworkInfo?.isConnected != true ->
                Tasks.forException(FirebaseAuthException("ERROR_NETWORK_REQUEST_FAILED", "A network error has occurred."))
            !EMAIL.matches(email) ->
                Tasks.forException(FirebaseAuthException("ERROR_INVALID_EMAIL", "The email address is badly formatted."))
            else -> Tasks.forResult(null)
        }
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser(val uid: String, private val idToken: String) {

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult(idToken))
}

class GetTokenResult(val token: String?)

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)
