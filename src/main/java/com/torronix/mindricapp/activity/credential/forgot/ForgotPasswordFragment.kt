package com.torronix.mindricapp.activity.credential.forgot

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.databinding.FragmentForgotPasswordBinding
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showSuccessToast

/**
 * A simple [Fragment] subclass.
 * Use the [ForgotPasswordFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ForgotPasswordFragment : BaseFragment() {

    private var _binding: FragmentForgotPasswordBinding? = null
    private val binding get() = _binding!!

    private lateinit var mAuth: FirebaseAuth

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        getActivityComponent()?.inject(this@ForgotPasswordFragment)
        return binding.root
    }

    override fun setUp(view: View) {
        getFirebaseAuth()
        binding?.let { viewBinding ->
            viewBinding.backBtnRipple.setOnClickListener {
                findNavController().navigateUp()
            }

            viewBinding.resetButton.setOnClickListener {
                if (validateFields()) {
                    resetPassword()
                }
            }
        }
    }

    private fun getFirebaseAuth() {
        mAuth = FirebaseAuth.getInstance()
    }

    /**
     * Method to add user email to reset password
     */
    private fun resetPassword() {
        mAuth.sendPasswordResetEmail(binding.email.text.toString().trim())
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "sendPasswordResetEmail::: successful", task.exception)
                    showSuccessToast(requireContext(), "Please check your Email")
                    findNavController().navigate(R.id.action_forgotPasswordFragment_to_loginFragment)
                } else {
                    Log.e(TAG, "sendPasswordResetEmail::: failure", task.exception)
                    showErrorToast(requireContext(), "Password reset failed")
                }
            }
    }

    /**
     * Called when the view previously created by [.onCreateView] has
     * been detached from the fragment.  The next time the fragment needs
     * to be displayed, a new view will be created.  This is called
     * after [.onStop] and before [.onDestroy].  It is called
     * *regardless* of whether [.onCreateView] returned a
     * non-null view.  Internally it is called after the view's state has
     * been saved but before it has been removed from its parent.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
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
     * Method to validate all fields before calling api
     * @return true if all fields are valid
     */
    private fun validateFields(): Boolean {
        if (binding.email.length() == 0) {
            binding.email.error = "Email is required"
            return false
        }
        if (!isEmailValid(binding.email.text.toString().trim())) {
            binding.email.error = "Email is not valid"
            return false
        }
        return true
    }

    companion object {
        private const val TAG = "ForgotPasswordFragment"

        /**
         * @return A new instance of fragment ForgotPasswordFragment.
         */
        @JvmStatic
        fun newInstance() = ForgotPasswordFragment()
    }
}
