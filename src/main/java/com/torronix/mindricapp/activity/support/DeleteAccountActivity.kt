/*
 * Drives the account-deletion screen. onCreate inflates the binding, injects the factory and calls
 * setUp, which renders the info text, observes the view model's result and wires the button. A
 * confirmed dialog starts the request, and the observer then either logs out and opens login or
 * shows an error.
 */
package com.torronix.mindricapp.activity.support

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseActivity
import com.torronix.mindricapp.data.viewmodel.DeleteViewModel
import com.torronix.mindricapp.data.viewmodel.MainViewModel
import com.torronix.mindricapp.databinding.ActivityDeleteAccountBinding
import com.torronix.mindricapp.utils.AndroidUtils
import com.torronix.mindricapp.utils.setGone
import com.torronix.mindricapp.utils.setVisible
import com.torronix.mindricapp.utils.showErrorToast
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Explains what deleting the account means and, once confirmed, deletes it on the server
 * (POST client/delete/{id}); the device is then cleared as log-out clears it and the login screen
 * opened.
 */
class DeleteAccountActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so viewModelFactory, a lateinit filled by injection in onCreate, is read only on first
     * use; reading it before injection throws.
     */
    private val viewModel: DeleteViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(DeleteViewModel::class.java)
    }

    lateinit var binding: ActivityDeleteAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeleteAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow super.onCreate, where BaseActivity builds activityComponent, and precede
        // setUp, whose observe call is the first use of viewModel.
        activityComponent?.inject(this)
        setUp()
    }

    override fun setUp() {
        AndroidUtils.setupButtonShadow(this, binding.spaceShadow)
        binding.animationView.setGone()
        binding.webView.loadDataWithBaseURL(null, getString(R.string.delete_account_info), "text/html", "utf-8", null)

        viewModel.deleteAccount.observe(this) { deleted ->
            binding.animationView.setGone()
            binding.deleteAccountButton.isEnabled = true
            if (deleted) {
                // Calls the factory directly, so this MainViewModel is not kept in the activity's
                // ViewModelStore; it serves only this logout.
                viewModelFactory.create(MainViewModel::class.java).logoutUser(WeakReference(this))
                openLoginActivity()
                // openLoginActivity already finishes this activity; finishAffinity also closes the
                // activities below it in the task, so back does not return to them.
                finishAffinity()
            } else {
                showErrorToast(this, getString(R.string.delete_account_failed))
            }
        }

        binding.deleteAccountButton.setOnClickListener {
            MaterialDialog(this).show {
                message(R.string.delete_account_confirm)
                negativeButton(R.string.dialog_negative)
                positiveButton(R.string.dialog_positive) {
                    // Stays disabled until the observer answers, so repeated taps cannot start a
                    // second request.
                    binding.deleteAccountButton.isEnabled = false
                    binding.animationView.setVisible()
                    viewModel.deleteAccount()
                }
            }
        }
    }
}
