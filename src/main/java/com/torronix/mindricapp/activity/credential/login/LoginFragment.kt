/*
 * Runs the login screen: email and password entry, links to sign-up and forgot password, and a
 * Google One Tap client whose result is sent to the same CredentialsViewModel.loginServer call
 * with a different LoggedInMode. A button tap shows the progress overlay, checks the fields and
 * the network, then hands off to the view model. The view model's uiState LiveData drives the
 * overlay and error display, and its login LiveData opens MainActivity. The binding lives only
 * from onCreateView to onDestroyView, and injection in onCreateView must come before setUp first
 * touches the lazy view model.
 */
package com.torronix.mindricapp.activity.credential.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.info.InfoSheet
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.data.viewmodel.CredentialsViewModel
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.databinding.FragmentLoginBinding
import com.torronix.mindricapp.utils.NetworkUtils
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import javax.inject.Inject

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [LoginFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LoginFragment : BaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private var _binding: FragmentLoginBinding? = null

    /**
     * [ViewModelProvider.Factory] that creates and returns the [CredentialsViewModel] instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, so viewModelFactory must already be injected by then; otherwise the
     * lateinit access throws.
     */
    private val viewModel: CredentialsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CredentialsViewModel::class.java)
    }

    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    private lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>
    private val REQ_ONE_TAP = 2
    private var showOneTapUI = true

    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance sets no arguments, so for fragments made that way both params stay null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so running setUp again for a new view does not
     * stack observers from the old view.
     */
    override fun setUp(view: View) {
        // Initializes Google Sign in
        initializeGoogleSignInClient()
        val navController = findNavController()

        // Uses HTML so one TextView shows a plain prompt and a bold "Sign up" in its own colour.
        binding.signupLink.text = fromHtml("<font color=#616161>Don't have an account?</font> <b><font color=#803E85>Sign up</font></b>")
        binding.signupLink.setOnClickListener {
            navController.navigate(R.id.action_loginFragment_to_signupFragment)
        }

        binding.forgotPasswordButton.setOnClickListener {
            navController.navigate(R.id.action_loginFragment_to_forgotPasswordFragment)
        }

        // Observer to receive changes in ui state of api calls
        viewModel.uiState().observe(viewLifecycleOwner) { uiState ->
            hideLoadingView()
            // The overlay is hidden on every state change first, and a Loading state shows it
            // again.
            uiState?.let { render(it) }
        }

        // Observer to get login response
        viewModel.login.observe(viewLifecycleOwner) { response ->
            hideLoadingView()
            // Any non-null login response counts as success; errors arrive through uiState
            // instead.
            response?.let {
                navigateToMainActivity()
            }
        }

        binding.loginButton.setOnClickListener {
            // The overlay is shown before validation, so each failing branch below must hide it
            // again.
            onLoad()
            if (validateFields()) {
                hideKeyboard()
                // With no network, no request is made and only a toast tells the user.
                if (NetworkUtils.isNetworkConnected(context)) {
                    loginServer(
                        LoggedInMode.LOGGED_IN_MODE_SERVER,
                        binding.email.text.toString().trim(),
                        binding.password.text.toString()
                    )
                } else {
                    hideLoadingView()
                    context?.let {
                        showErrorToast(it, getString(R.string.no_internet))
                    }
                }
            } else {
                hideLoadingView()
            }
        }

    }

    /**
     * Method to render ui based on response received from api call
     * @param uiState captures the server response from api call
     */
    private fun render(uiState: UiState) {
        // Only Loading and Error change the UI; other states leave the overlay hidden by the
        // observer.
        when (uiState) {
            is UiState.Loading -> {
                onLoad()
            }

            is UiState.Error -> onError(uiState)

            else -> {
            }
        }
    }

    /**
     * Method to show progress layout when loading starts
     */
    private fun onLoad() {
        binding.animationView.playAnimation()
        binding?.let { viewBinding ->
            viewBinding.progressLayout.setVisible()
        }
    }

    /**
     * Method to show error response from server
     * @param error error received
     */
    private fun onError(error: UiState.Error) {

        // A message containing "successful" in any letter case, for example a registration notice,
        // gets a dialog-style sheet with only a positive button instead of an error toast.
        if (error.message.contains("successful", true)) {
            InfoSheet().show(requireContext()) {
                style(SheetStyle.DIALOG)
                title("Account Registration")
                content(error.message)
                displayNegativeButton(false)
            }
        } else {
            showErrorToast(requireContext(), error.message)
        }

    }

    /**
     * Hides only when the overlay is showing, so calling it repeatedly, as the observers and click
     * paths do, has no further effect.
     */
    private fun hideLoadingView() {
        binding?.let { viewBinding ->
            if (viewBinding.progressLayout.isVisible) {
                binding.animationView.pauseAnimation()
                viewBinding.progressLayout.setGone()
            }
        }
    }

    /**
     * Initializes Google Sign in account
     */
    private fun initializeGoogleSignInClient() {
        // registerForActivityResult must run before the fragment reaches STARTED, so setUp has to
        // be called before then.
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                try {
                    // Reading the credential throws ApiException when the result intent carries
                    // none, which the catch below turns into a toast.
                    val credential = oneTapClient.getSignInCredentialFromIntent(result.data)
                    val idToken = credential.googleIdToken
                    when {
                        // With an ID token present, the account id is passed as the email,
                        // together with the fixed password string "gmail" and the GMAIL login
                        // mode.
                        idToken != null -> {
                            // Got an ID token from Google; log in with the account id.
                            loginServer(LoggedInMode.LOGGED_IN_MODE_GMAIL, credential.id, "gmail")
                        }
                        else -> {
                            Log.d(TAG, "No ID token!")
                        }
                    }
                } catch (e: ApiException) {
                    hideLoadingView()
                    showErrorToast(requireContext(), "Google sign in failed")
                    e.printStackTrace()
                }
            }
        }
        // requireActivity throws if the fragment is not attached at this point.
        oneTapClient = Identity.getSignInClient(requireActivity())
        // Asks for Google ID tokens for the server client id from resources, offering every
        // account on the device rather than only ones used before.
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true)
                // Your server's client ID, not your Android client ID.
                .setServerClientId(getString(R.string.default_web_client_id))
                // Show all accounts on the device, not only previously used ones.
                .setFilterByAuthorizedAccounts(false)
                .build())
            .build()
    }


    private fun loginServer(loggedInMode: LoggedInMode, email: String, password: String) {
        viewModel.loginServer(email, password, loggedInMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Injection happens here, before setUp, so viewModelFactory is set before the lazy view
        // model is built.
        getActivityComponent()?.inject(this@LoginFragment)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        private const val TAG = "LoginFragment"
        private const val GOOGLE_SIGN_IN = 1000

        /**
         * @return A new instance of fragment LoginFragment.
         */
        @JvmStatic
        fun newInstance() = LoginFragment()
    }

    /**
     * Method to check valid email address
     *
     * @param email user email
     */
    private fun isEmailValid(email: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Method to navigate to main activity
     */
    private fun navigateToMainActivity() {
        startActivity(Intent(requireContext(), MainActivity::class.java))
        // Finishing the host activity takes the credential screens off the back stack; if
        // getBaseActivity returns null, MainActivity still starts but the host is not finished.
        getBaseActivity()?.finish()
    }

    /**
     * Method to validate all fields before calling api
     * @return true if all fields are valid
     */
    private fun validateFields(): Boolean {
        // The empty check uses the untrimmed length, so "   " passes it and then fails the trimmed
        // pattern check with "Email is not valid".
        if (binding.email.length() == 0) {
            binding.email.error = "Email is required"
            return false
        } else if (!isEmailValid(binding.email.text.toString().trim())) {
            binding.email.error = "Email is not valid"
            return false
        }
        // Email errors are checked first, and only one field error is set per tap.
        if (binding.password.length() == 0) {
            binding.password.error = "Password is required"
            return false
        } else if (binding.password.length() < 7) {
            binding.password.error = "Password must be minimum 7 characters"
            return false
        }
        return true
    }

}
