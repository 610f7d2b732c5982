/*
 * Shows the user's saved delivery addresses in a list and lets them add, edit, relocate or delete
 * addresses through AddressViewModel. setUp registers four LiveData observers, builds the adapter
 * and asks the view model for the stored addresses; each observer hides the progress dialog and
 * patches the single ListSection. Row clicks arrive through AddressBinder callbacks, which record
 * the target address and its position in shared fields before opening either the place picker or
 * an input bottom sheet. The picker result branches on isUpdatingLocation to either update the
 * recorded address or save a new one. The update and delete observers read currentAddress and
 * currentAddressPosition, so those fields must still hold the values set by the action that
 * triggered the result.
 */
package com.torronix.mindricapp.activity.cart

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.maxkeppeler.sheets.core.SheetStyle
import com.maxkeppeler.sheets.input.InputSheet
import com.maxkeppeler.sheets.input.type.InputEditText
import com.maxkeppeler.sheets.input.type.InputRadioButtons
import com.torronix.mindricapp.R
import com.torronix.mindricapp.baseui.BaseFragment
import com.torronix.mindricapp.data.adapter.AddressBinder
import com.torronix.mindricapp.data.database.table.general.Address
import com.torronix.mindricapp.data.viewmodel.AddressViewModel
import com.torronix.mindricapp.databinding.FragmentAddressBinding
import com.torronix.mindricapp.utils.Constants
import com.torronix.mindricapp.utils.showErrorToast
import com.torronix.mindricapp.utils.showSuccessToast
import com.thevenot.placepicker.AddressData
import com.thevenot.placepicker.MapType
import com.thevenot.placepicker.PlacePicker

import javax.inject.Inject

import mva3.adapter.ListSection
import mva3.adapter.MultiViewAdapter
import mva3.adapter.util.Mode

class AddressFragment : BaseFragment(), AddressBinder.AddressListener {
    /** View Bindings */
    private var _binding: FragmentAddressBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; reading it after
     * _binding is cleared throws NullPointerException.
     */
    private val binding get() = _binding!!

    /** General Variables */
    private lateinit var placePickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Address targeted by the last edit, map or delete action; the picker result and the update
     * observer both read it.
     */
    private var currentAddress: Address? = null
    /**
     * Set to true by a row's map button and to false by the add button, so the next picker result
     * either updates currentAddress or creates a new address.
     */
    private var isUpdatingLocation = false
    /**
     * List index paired with currentAddress; the update and delete observers replace or remove the
     * row at this index.
     */
    private var currentAddressPosition = 0
    /**
     * Built once in setupPickupLauncher and reused for every launch, both when adding and when
     * relocating.
     */
    private lateinit var placePickerIntent: Intent

    /** Progress Dialog */
    private lateinit var progressDialog: MaterialDialog
    /**
     * Text view inside the dialog's custom layout, so showProgressDialog can change the message
     * without rebuilding the dialog.
     */
    private lateinit var progressDialogTextView: TextView

    /** Injected Variables */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** Mva3 Adapter Variables */
    private lateinit var adapter: MultiViewAdapter

    /**
     * The adapter's only section, shared by every observer, so all list changes pass through this
     * one instance.
     */
    private var listSection: ListSection<Address> = ListSection()

    /** Address Viewmodel */
    private val viewModel: AddressViewModel by lazy {
        // Created on first access, which happens in setUp after onCreateView has run the injection
        // that sets viewModelFactory; any earlier access would hit the uninitialized lateinit.
        viewModelFactory.create(AddressViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.delivery_label)
        setCurrentScreen(false, title)
        // changeHeading is nullable, so the heading change is skipped when no listener is set.
        Constants.changeHeading?.change(false, title)
    }

    /** Inflate the view */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddressBinding.inflate(inflater, container, false)
        // Must run before setUp first reads viewModel, because the lazy delegate needs
        // viewModelFactory.
        getActivityComponent()?.inject(this)
        return binding.root
    }

    /** Set up the view */
    override fun setUp(view: View) {
        // The dialog must exist before the observers fire, because each one calls
        // hideProgressDialog, which reads the lateinit progressDialog.
        createProgressDialog()
        // Registers the result callback and builds the picker intent before the add button can
        // launch it.
        setupPickupLauncher()

        val recentAddressList: LiveData<List<Address>> = viewModel.recentAddressList
        recentAddressList.observe(viewLifecycleOwner) { addresses ->
            hideProgressDialog()
            // Replaces the whole section with the latest list from the view model.
            listSection.set(addresses)
        }

        val addAddressResult: LiveData<Address> = viewModel.addAddressResult
        addAddressResult.observe(viewLifecycleOwner) { address ->
            hideProgressDialog()
            // A newly saved address is inserted at index 0, so it appears first and existing rows
            // move down by one.
            listSection.add(0, address)
        }

        val updateAddressResult: LiveData<Boolean> = viewModel.updateAddressResult
        updateAddressResult.observe(viewLifecycleOwner) { result: Boolean ->
            hideProgressDialog()
            if (result) {
                try {
                    // Writes currentAddress back into the row at the recorded index; any
                    // exception, such as an index out of range, is only printed, and the success
                    // toast still shows.
                    listSection.set(currentAddressPosition, currentAddress)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                context?.showSuccessToast("Address update successful")

            } else {
                context?.showErrorToast("Address update failed")
            }
        }

        val deleteAddressResult: LiveData<Boolean> = viewModel.deleteAddressResult
        deleteAddressResult.observe(viewLifecycleOwner) { result: Boolean ->
            hideProgressDialog()
            if (result) {
                try {
                    // Removes the row at the recorded index; a failure is printed and not shown to
                    // the user.
                    listSection.remove(currentAddressPosition)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                context?.showSuccessToast("Address deletion successful")
            } else {
                context?.showErrorToast("Address deletion failed")
            }
        }

        /** Setup adapter */
        setupAdapter()

        /** Load recent addresses */
        viewModel.retrieveAddresses()

        binding.addAddress.setOnClickListener {
            // Clearing the flag routes the next picker result to saving a new address.
            isUpdatingLocation = false
            openAddressPicker()
        }
    }

    /** Create progress dialog */
    private fun createProgressDialog() {
        // The !! throws when the fragment has no context, so this must run only while attached.
        progressDialog = context?.let {
            MaterialDialog(it).apply {
                cornerRadius(20f)
                cancelable(false)
                customView(R.layout.item_progressbar, scrollable = true)
            }
        }!!

        // Looks up the message view from the item_progressbar layout once, so later messages reuse
        // it.
        progressDialogTextView = progressDialog.getCustomView().findViewById(R.id.progress_text)
    }

    /** Show progress dialog */
    private fun showProgressDialog(message: String = "Loading. Please wait...") {
        // The default message applies only when a caller passes none.
        progressDialogTextView.text = message
        progressDialog.show()
    }

    /** Hide progress dialog */
    private fun hideProgressDialog() {
        // Guarded so observers can call this even when no dialog was shown, such as after the
        // initial address load.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /** Location Picker setup. */
    private fun setupPickupLauncher() {
        placePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {

                        val addressData = data.getParcelableExtra<AddressData>("ADDRESS_INTENT")
                        if (addressData != null) {
                            Log.e(TAG, "setupPickupLauncher: $addressData")

                            if (isUpdatingLocation) {
                                showProgressDialog("Updating address coordinates, please wait...")

                                // Applies the picked place to the address recorded by
                                // onOpenMapClickListener.
                                currentAddress?.let {
                                    viewModel.updateAddress(it, addressData)
                                }

                            } else {
                                showProgressDialog("Saving address, please wait...")

                                /** Save address */
                                viewModel.saveAddress(addressData)
                            }
                        }
                    }
                }
            }
        // The builder only stores the map's appearance and search-bar settings until build is
        // called.
        val picker = PlacePicker.IntentBuilder()
            .setLatLong(5.614818, -0.205874)  // Initial Latitude and Longitude the Map will load into
            .showLatLong(true)  // Show Coordinates in the Activity
            .setMapRawResourceStyle(R.raw.map_style)  // Set Map Style
            .setMapType(MapType.NORMAL)  // Set Map Type
            .setFabColor(R.color.primary_color)  // Set color of the fab
            .setMarkerImageImageColor(R.color.primary_color)
            .setSecondaryTextColor(R.color.primary_color)
            .setBottomViewColor(R.color.white)
            .setMyLocationButtonPosition(PlacePicker.Position.LEFT)  // Set location button position to Left
            .setPlaceSearchBar(true, getString(R.string.GOOGLE_MAPS_ANDROID_API_KEY))
            .hideLocationButton(true)  // Hide the location button
        // requireActivity throws if the fragment is not attached to an activity.
        placePickerIntent = picker.build(requireActivity())
    }

    /** Open location picker */
    private fun openAddressPicker() {
        if (activity != null) {
            // The launch is skipped silently while the fragment is detached.
            placePickerLauncher.launch(placePickerIntent)
        }
    }

    /** Setup adapter */
    private fun setupAdapter() {
        adapter = MultiViewAdapter()
        val linearLayoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.also {
            it.adapter = adapter
            it.itemAnimator = DefaultItemAnimator()
            it.layoutManager = linearLayoutManager
            it.addItemDecoration(adapter.itemDecoration)
        }
        adapter.apply {
            sectionExpansionMode = Mode.NONE
            // This fragment is passed as the listener, so the binder's edit, map and delete clicks
            // arrive in the three overrides below.
            registerItemBinders(AddressBinder(this@AddressFragment))
            addSection(listSection)
        }
    }

    /** Open Address bottom sheet. */
    private fun openAddressBottomSheet(
        address: Address = Address(),
        position: Int
    ) {

        // Starts as "I" and changes only when the radio buttons report a choice through
        // resultListener; onPositive reads it when the user saves.
        var status = "I"
        val addressSheet = InputSheet()
        val context = requireContext()
        addressSheet.show(context) {
            style(SheetStyle.BOTTOM_SHEET)

            // Falls back to "Add Address" when the address has no location.
            title(address.location ?: "Add Address")
            titleColorRes(R.color.grey_800)

            // Changes the passed Address in place, which is the same object as currentAddress when
            // it is opened from onEditClickListener, so the update observer writes the edited
            // object back into the list.
            onPositive("Save") { data ->

                address.apply {
                    // Missing keys fall back to the given defaults: "Not set" for the title and an
                    // empty string for the contact.
                    this.title = data.getString("title", "Not set")
                    this.contact = data.getString("contact", "")
                    this.status = status
                }

                showProgressDialog("Updating address, please wait...")
                viewModel.updateAddress(address)
            }

            with(InputEditText("title") {
                label("Title")
                inputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                defaultValue(address.title ?: "Not set")
            })

            with(InputEditText("contact") {
                required()
                label("Contact")
                inputType(InputType.TYPE_CLASS_NUMBER)
                address.contact?.let {
                    defaultValue(it)
                }
            })

            with(InputRadioButtons("active") {
                required()
                label("Set as main address")
                options(mutableListOf("Yes", "No"))
                // Preselects "Yes" at index 0 only when status is exactly "A"; any other value,
                // including null, preselects "No".
                if ("A" == address.status) {
                    selected(0)
                } else {
                    selected(1)
                }
                resultListener {
                    // Maps the selected index to a status code: choosing "Yes" (index 0) gives
                    // "A", and choosing "No" (index 1) gives "I".
                    status = if (it == 0) {
                        "A"
                    } else {
                        "I"
                    }
                }

            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained; binding must not be read after
        // this.
        _binding = null
    }

    override fun onEditClickListener(item: Address, position: Int) {
        // Records the row before the sheet opens, because the update observer later uses both
        // fields.
        currentAddressPosition = position
        currentAddress = item
        openAddressBottomSheet(item, position)
    }

    override fun onOpenMapClickListener(item: Address, position: Int) {
        // Setting the flag makes the picker result update this address instead of saving a new
        // one.
        isUpdatingLocation = true
        currentAddressPosition = position
        currentAddress = item
        openAddressPicker()
    }

    override fun onDeleteClickListener(item: Address, position: Int) {
        MaterialDialog(requireContext()).apply {
            title(R.string.dialog_title_remove)
            message(R.string.dialog_msg_delete)
            negativeButton(R.string.dialog_negative)
            cornerRadius(10f)
            // The position and address are recorded only when the user confirms, so cancelling
            // leaves the previous values; the delete observer then removes the row at that index.
            positiveButton(R.string.dialog_delete, click = {
                currentAddressPosition = position
                currentAddress = item
                viewModel.deleteAddress(item)
            })
        }.show()
    }

    companion object {
        private const val TAG = "AddressFragment"

        @JvmStatic
        fun newInstance(): AddressFragment {
            // Returns a fresh fragment with no arguments; all of its state is set up later in
            // setUp.
            return AddressFragment()
        }
    }
}
