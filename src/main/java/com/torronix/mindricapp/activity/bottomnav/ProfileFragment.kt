/*
 * Builds the profile screen: it shows the user's initials and a list of profile menu entries, and
 * each tapped entry opens another screen. Dependency injection runs in onCreateView, and `setUp`
 * then configures the views in a fixed order. Adapter setup comes last, and it starts an
 * asynchronous load that appends the entries to `listSection`. Each tap is routed on the item's
 * `itemType`. Most types push a fragment, support and account deletion start activities, and
 * logout asks for confirmation before leaving for the credential screen.
 */
package com.torronix.mindricapp.activity.bottomnav

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.eightbitlab.shadowview.RenderScriptBlur
import com.eightbitlab.shadowview.RenderScriptProvider
import com.torronix.mindricapp.R
import com.torronix.mindricapp.activity.cart.AddressFragment
import com.torronix.mindricapp.activity.credential.CredentialActivity
import com.torronix.mindricapp.activity.profile.AboutTorroNixFragment
import com.torronix.mindricapp.activity.profile.AccountFragment
import com.torronix.mindricapp.activity.profile.ProductRequestFragment
import com.torronix.mindricapp.activity.profile.orders.OrderListFragment
import com.torronix.mindricapp.activity.profile.orders.QuoteListFragment
import com.torronix.mindricapp.activity.profile.report.ReportsFragment
import com.torronix.mindricapp.activity.support.DeleteAccountActivity
import com.torronix.mindricapp.activity.support.SupportActivity
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.ProfileItemBinder
import com.torronix.mindricapp.data.database.table.mst.Rating
import com.torronix.mindricapp.data.enums.ProfileItemType
import com.torronix.mindricapp.data.local.ProfileItems
import com.torronix.mindricapp.data.viewmodel.MainViewModel
import com.torronix.mindricapp.databinding.FragmentProfileBinding
import com.torronix.mindricapp.utils.initials
import com.torronix.mindricapp.utils.showErrorToast

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

/**
 * Profile tab fragment whose view state lives in `_binding` and whose menu rows live in
 * `listSection`.
 */
class ProfileFragment : BaseFragment() {

    /**
     * Filled by `getActivityComponent()?.inject(this)`. Reading it before that call throws,
     * because the property is `lateinit`.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is called directly rather than through a ViewModelProvider, so the instance is
     * held only by this lazy property of this fragment object. The first read must come after
     * injection.
     */
    private val viewModel: MainViewModel by lazy {
        viewModelFactory.create(MainViewModel::class.java)
    }

    private val profileList: MutableList<ProfileItems> = mutableListOf()

    var rating: Rating? = null

    /**
     * Built by `createProgressDialog` as a non-cancelable dialog with the shared progress layout.
     */
    lateinit var progressDialog: MaterialDialog

    lateinit var listSection: ListSection<ProfileItems>
    private lateinit var adapter: MultiViewAdapter
    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because `_binding` is null outside that
     * span and `!!` throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // Inflates without attaching to `container`. The fragment framework attaches the returned
        // root view.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Injection happens here, before any use of `viewModel`. If the activity component is
        // null, `viewModelFactory` stays uninitialized.
        getActivityComponent()?.inject(this)
        return binding.root
    }

    override fun setUp(view: View) {

        // `setupAdapter` runs last because it starts the asynchronous item load, and that load
        // writes into the section it creates.
        setupButtonShadow()
        viewModel.sendBugFenderDetails()
        createProgressDialog()
        setProfileInitials()
        setupAdapter()
        binding.editProfileButton.setOnClickListener {
            navigateToAddBackStack(
                baseActivity?.supportFragmentManager, AccountFragment(), false
            )
        }
    }

    private fun setProfileInitials(){
        // Shows only the initials derived from the stored username, not the full name.
        binding.profileName.text = viewModel.getUsername().initials()
    }

    private fun setupButtonShadow() {
        // The blur script needs a live context, so `requireContext()` throws if the fragment is
        // detached.
        val mRenderScript = RenderScriptProvider(this.requireContext())
        binding.spaceShadow.setBlurScript(RenderScriptBlur(mRenderScript))
    }

    private fun createProgressDialog() {
        // The `!!` makes this throw when the fragment has no context, instead of leaving the
        // lateinit dialog unset.
        progressDialog = context?.let {
            MaterialDialog(it)
                .cornerRadius(20f)
                .cancelable(false)
                .customView(R.layout.item_progressbar, scrollable = true)
        }!!
    }

    private fun setupAdapter() {
        adapter = MultiViewAdapter()

        val layoutManager = LinearLayoutManager(this.context)


        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(adapter.itemDecoration)
        // Turns off section expand and collapse, so every item stays visible.
        adapter.setSectionExpansionMode(Mode.NONE)

        listSection = ListSection()
        listSection.addAll(profileList)
        // Each branch is chosen by the tapped item's `itemType`, and fragment destinations go
        // through the host activity's fragment manager.
        listSection.setOnItemClickListener { _, item ->

            when(item.itemType){

                ProfileItemType.ACCOUNT->{
                    navigateToAddBackStack(
                        baseActivity?.supportFragmentManager, AccountFragment(), false
                    )
                }

                ProfileItemType.ABOUT -> {
                    navigateToAddBackStack(
                        baseActivity?.supportFragmentManager, AboutTorroNixFragment()
                    )
                }

                ProfileItemType.ORDER->{
                    navigateToAddBackStack(
                        baseActivity?.supportFragmentManager, OrderListFragment(), false
                    )
                }

                ProfileItemType.SETTINGS -> {
                }

                ProfileItemType.SPECIAL_QUOTE -> {
                    navigateToAddBackStack(
                        baseActivity?.supportFragmentManager, QuoteListFragment(), false
                    )
                }

                ProfileItemType.PRODUCT_REQUESTS -> {
                    navigateToAddBackStack(
                        baseActivity?.supportFragmentManager, ProductRequestFragment()
                    )
                }

                ProfileItemType.REPORTS -> {
                    navigateToAddBackStack(
                        baseActivity?.supportFragmentManager, ReportsFragment()
                    )
                }

                ProfileItemType.FAQ -> {
                }

                ProfileItemType.SUPPORT -> {
                    // Support and account deletion open as separate activities, not as fragments
                    // on this back stack.
                    startActivity(Intent(context, SupportActivity::class.java))
                }

                ProfileItemType.DELIVERY_ADDRESS -> {
                    navigateToAddBackStack(
                        baseActivity?.supportFragmentManager, AddressFragment(), false
                    )
                }

                ProfileItemType.DELETE -> {
                    startActivity(
                        Intent(
                            context, DeleteAccountActivity::class.java
                        )
                    )
                }

                ProfileItemType.LOGOUT -> {
                    // Inside `show { }`, `this` is the dialog, so `this.context` and
                    // `this.dismiss()` refer to the dialog, while `requireContext()` and
                    // `requireActivity()` refer to the fragment.
                    MaterialDialog(requireContext()).show {

                        title(R.string.logout)
                        message(R.string.dialog_msg_logout)
                        negativeButton(R.string.dialog_negative)
                        cornerRadius(10f)
                        positiveButton(R.string.dialog_positive) {

                            // `logoutUser` receives the dialog's context wrapped in a
                            // WeakReference, and its Boolean result picks the branch below.
                            val isSuccess = viewModel.logoutUser(WeakReference(this.context))
                            // On success, the credential screen starts first, and then the host
                            // activity finishes so Back cannot return to this profile.
                            if (isSuccess) {
                                startActivity(
                                    Intent(
                                    requireContext(), CredentialActivity::class.java
                                )
                                )
                                this.dismiss()
                                requireActivity().finish()
                            } else {

                                // On failure, the user stays signed in on this screen and only
                                // sees a toast.
                                requireContext().showErrorToast(
                                    "Logout failed. Please try again"
                                )
                            }
                        }

                    }
                }

            }

        }

        // The binder is registered before the section is added, so the adapter can render
        // `ProfileItems` rows.
        adapter.registerItemBinders(ProfileItemBinder())
        adapter.addSection(listSection)

        getProfileListData()

    }

    private fun getProfileListData() {

        // Uses the fragment's lifecycleScope, so the load is cancelled once the fragment is
        // destroyed.
        lifecycleScope.launch {

            val list = arrayListOf<ProfileItems>()
            // `retrieveList` runs on the IO dispatcher, and its result is added to the section
            // back on the main dispatcher.
            withContext(Dispatchers.IO) {
                list.addAll(ProfileItems().retrieveList())
            }

            listSection.addAll(list)

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    companion object {
        /**
         * Takes no arguments, because this fragment reads nothing from a bundle.
         */
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }

}
