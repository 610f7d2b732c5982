/*
 * Runs the signup screen. It checks the typed name, address, city, email, password and phone, then
 * sends them to CredentialsViewModel, or signs the user up through Google One Tap from the
 * credential alone. Both paths meet in signupServer, which stores the mode, name and email in the
 * view model before starting the request. Observers on uiState and signup then hide the progress
 * overlay, show an error toast, or go to login with a success toast. Injection in onCreateView
 * must happen before setUp touches the view model, and the binding is valid only until
 * onDestroyView.
 */
package com.torronix.mindricapp.activity.credential.signup

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.android.gms.common.api.ApiException
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.MainActivity
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.enums.LoggedInMode
import com.torronix.mindricapp.data.viewmodel.CredentialsViewModel
import com.torronix.mindricapp.data.viewmodel.uistates.UiState
import com.torronix.mindricapp.databinding.FragmentSignupBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.NetworkUtils
import com.torronix.mindricapp.utils.fromHtml
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showSuccessToast
import java.util.HashMap
import javax.inject.Inject

class SignupFragment : BaseFragment() {

    companion object {
        private const val GOOGLE_SIGN_IN = 1000
        private const val REQ_ONE_TAP = 2
        private const val TAG = "SignupFragment"


        @JvmStatic
        fun newInstance(): SignupFragment {
            return SignupFragment()
        }

    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSignupBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so the factory is read on first use. If it were read before inject ran, the lateinit
     * factory would throw.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(CredentialsViewModel::class.java)
    }

    /**
     * Throws if read after onDestroyView has cleared _binding, for example from a callback that
     * arrives late.
     */
    private val binding get() = _binding!!

    private var loggedInMode: LoggedInMode = LoggedInMode.LOGGED_IN_MODE_NOT_LOGGED_IN

    /**
     * Set in initializeGoogleSignInClient. The Google button handler and the launcher callback
     * depend on these three.
     */
    private lateinit var intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>

    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        _binding = FragmentSignupBinding.inflate(inflater, container, false)

        // Must come before setUp, because the lazy viewModel reads viewModelFactory.
        getActivityComponent()?.inject(this)

        return binding.root
    }

    override fun setUp(view: View) {
        // Registers the result launcher while the fragment is being set up. AndroidX requires
        // registration before the fragment reaches STARTED.
        initializeGoogleSignInClient()

        val navController = findNavController()

        binding.signinLink.text = fromHtml(
            "<font color=#616161>Already have an account?</font> <b><font color=#803E85>Log In</font></b>"
        )

        // Defaults the picker to code 233. Registering the text view lets fullNumberWithPlus read
        // the typed number, and the auto formatter inserts spaces, which is why the submit handler
        // filters digits.
        binding.ccp.setCountryForPhoneCode(233)
        binding.ccp.registerPhoneNumberTextView(binding.phoneNumber)
        binding.ccp.enablePhoneAutoFormatter(true)

        // Every emission hides the overlay first. A Loading state shows it again through render,
        // and an Error state shows a toast.
        viewModel.uiState().observe(viewLifecycleOwner) {
            hideLoadingView()
            if (it != null)
                render(it)
        }
        // Any non-null signup result is taken as success.
        viewModel.signup.observe(viewLifecycleOwner) {
            hideLoadingView()
            if (it != null) {
                navController.navigate(R.id.action_signupFragment_to_loginFragment)
                context?.showSuccessToast(getString(R.string.signup_successful))
            }
        }

        binding.signinLink.setOnClickListener {
            navController.navigate(R.id.action_signupFragment_to_loginFragment)
        }

        // The overlay is shown before the network check. Each failure branch hides it, and on
        // success the launcher callback hides it.
        binding.googleLogin.setOnClickListener {
            onLoad()
            if (NetworkUtils.isNetworkConnected(context)) {
                // The listener is scoped to the activity, so Play services removes it when the
                // activity stops.
                oneTapClient.beginSignIn(signInRequest)
                    .addOnCompleteListener(requireActivity()) { task ->
                        if (task.isSuccessful) {
                            try {
                                // The sign-in UI is launched from this pending intent, and its
                                // result arrives in the launcher callback.
                                val intentSender = task.result.pendingIntent.intentSender
                                val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                                intentSenderLauncher.launch(intentSenderRequest)
                            } catch (e: IntentSender.SendIntentException) {
                                hideLoadingView()
                                context?.showErrorToast(getString(R.string.some_error))
                                e.printStackTrace()
                            }
                        } else {
                            hideLoadingView()
                            context?.showErrorToast(getString(R.string.some_error))
                        }
                    }

            } else {
                hideLoadingView()
                context?.showErrorToast(getString(R.string.no_internet))
            }
        }

        binding.signupButton.setOnClickListener {
            hideKeyboard()
            onLoad()
            // validateFields stops at the first empty or invalid field and marks it with an error.
            if (validateFields()) {

                // A 10-digit Ghanaian number with a leading 0 drops the 0 after the country code
                val phoneNumber: String
                // The field is formatted as typed ("024 123 4567"), so only its digits are counted
                val digits = binding.phoneNumber.text.toString().filter { it.isDigit() }
                // For example, with code 233 and "024 123 4567" typed, digits is "0241234567" (10
                // long, leading 0), so phoneNumber becomes "+233241234567". Any other length or
                // country uses the picker's own full number.
                if (binding.ccp.selectedCountryCode == "233"
                    && digits.length == 10
                ) {
                    if (digits[0] == '0') {
                        phoneNumber =
                            "+${binding.ccp.selectedCountryCode}${digits.substring(1)}"
                    } else {
                        phoneNumber = binding.ccp.fullNumberWithPlus
                    }
                } else {
                    phoneNumber = binding.ccp.fullNumberWithPlus
                }
                if (AndroidUtils.isPhoneNumberValid(phoneNumber, "+${binding.ccp.selectedCountryCode}")) {
                    if (NetworkUtils.isNetworkConnected(context)) {

                        // The server path sends an empty firebase ID and trimmed text fields.
                        signupServer(
                            LoggedInMode.LOGGED_IN_MODE_SERVER,
                            createSignupMap(
                                binding.name.text.toString().trim(),
                                binding.address.text.toString().trim(), binding.city.text.toString().trim(),
                                phoneNumber, "",
                                binding.email.text.toString().trim(), binding.password.text.toString().trim()
                            )
                        )
                    } else {
                        hideLoadingView()
                        context?.showErrorToast(getString(R.string.no_internet))
                    }
                } else {
                    hideLoadingView()
                    context?.showErrorToast("Invalid phone number")
                }
            } else {
                hideLoadingView()
            }
        }

    }


    private fun initializeGoogleSignInClient() {
        // Only RESULT_OK is parsed. Any other result code, such as the user dismissing the sheet,
        // just hides the overlay.
        intentSenderLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    try {
                        val credential = oneTapClient.getSignInCredentialFromIntent(result.data)
                        val idToken = credential.googleIdToken
                        when {
                            idToken != null -> {
                                // The Google path uses credential.id as both the client name and
                                // the email, "gmail" as the password, and empty address, city,
                                // phone and firebase ID.
                                signupServer(
                                    LoggedInMode.LOGGED_IN_MODE_GMAIL,
                                    createSignupMap(
                                        credential.id, "",
                                        "", "", "", credential.id, "gmail"
                                    )
                                )
                                Log.d(TAG, "Got ID token.")

                            }
                            else -> {
                                // Without an ID token nothing is submitted, and only the overlay
                                // is cleared.
                                hideLoadingView()
                                Log.d(TAG, "No ID token!")
                            }
                        }
                    } catch (e: ApiException) {
                        hideLoadingView()
                        requireContext().showErrorToast("Google sign in failed")
                        e.printStackTrace()
                    }
                }
                else -> hideLoadingView()
            }
        }
        // The One Tap client is bound to the host activity.
        oneTapClient = Identity.getSignInClient(requireActivity())

        // Asks for a Google ID token issued for the server client ID. With the filter off, every
        // Google account on the device is offered, not only accounts that have signed in before.
        signInRequest = BeginSignInRequest.builder()
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                    .setSupported(true)
                    .setServerClientId(getString(R.string.default_web_client_id))
                    .setFilterByAuthorizedAccounts(false)
                    .build()
            )
            .build()

    }


    /**
     * The casts hold because createSignupMap always stores Strings under "client_name" and
     * "email". The mode, name and email are set on the view model before the request starts.
     */
    private fun signupServer(
        loggedInMode: LoggedInMode, signupHash: HashMap<String, Any>
    ) {
        this.loggedInMode = loggedInMode
        viewModel.setLoggedInMode(loggedInMode)
        viewModel.setUsername(signupHash["client_name"] as String)
        viewModel.setUserEmail(signupHash["email"] as String)
        viewModel.signupServer(signupHash)
    }

    /**
     * Builds the map whose keys signupServer reads back. Every value is a non-null String, so the
     * casts there succeed.
     */
    private fun createSignupMap(
        clientName: String,
        address: String,
        city: String,
        phoneNumber: String,
        firebaseID: String,
        email: String,
        password: String,
    ): HashMap<String, Any> {
        return hashMapOf(
            "client_name" to clientName,
            "email" to email,
            "address" to address,
            "city" to city,
            "phone_number" to phoneNumber,
            "password" to password,
            "firebase_id" to firebaseID
        )
    }

    private fun navigateToMainActivity() {
        startActivity(Intent(requireContext(), MainActivity::class.java))
        baseActivity?.finish()

    }

    private fun isEmailValid(email: CharSequence): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Only Loading and Error change the screen. Any other state leaves the overlay hidden by the
     * observer.
     */
    private fun render(uiState: UiState) {
        when (uiState) {
            is UiState.Loading -> {
                onLoad()
            }
            is UiState.Error -> {
                onError(uiState)
            }
            else -> {
            }
        }
    }

    private fun onLoad() {
        binding.animationView.playAnimation()
        binding.progressLayout.setVisible()
    }

    private fun onError(uiState: UiState.Error) {
        requireContext().showErrorToast(uiState.message)
    }

     /**
      * The visibility check makes repeat calls do nothing, since both submit paths can call this
      * more than once.
      */
     private fun hideLoadingView() {
        if (binding.progressLayout.visibility == View.VISIBLE) {
            binding.animationView.pauseAnimation()
            binding.progressLayout.setGone()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold on to a destroyed view.
        _binding = null
    }



    /**
     * Checks run in a fixed order: name, city, address, email empty, email format, password empty,
     * password under 8 characters, phone empty. For example, "abc1234" (7 characters) fails here,
     * while "abc12345" passes.
     */
    private fun validateFields(): Boolean {

        if (binding.name.length() == 0) {
            binding.name.error = "Your name is required"
            return false
        } else if (binding.city.length() == 0) {
            binding.city.error = "City is required"
            return false
        } else if (binding.address.length() == 0) {
            binding.address.error = "Address is required"
            return false
        } else if (binding.email.length() == 0) {
            binding.email.error = "Email is required"
            return false
        } else if (!isEmailValid(binding.email.text.toString())) {
            binding.email.error = "Email is not valid"
            return false
        } else if (binding.password.length() == 0) {
            binding.password.error = "Password is required"
            return false
        } else if (binding.password.length() < 8) {
            binding.password.error = "Password must be minimum 8 characters"
            return false
        } else if (binding.phoneNumber.length() == 0) {
            binding.phoneNumber.error = "Phone number is required"
            return false
        } else {
            return true
        }

    }

}
