/*
 * Keeps locally stored addresses in step with the screen. Each public method launches a coroutine
 * in viewModelScope, does its DBFlow work on the IO dispatcher, then posts the outcome to one of
 * four LiveData streams. Saving an address, or updating one whose status is "A", also copies its
 * location and coordinates into DataManager. An "A" update reloads the recent list instead of
 * posting to the update result. Coordinates from the place picker are stored as strings with five
 * decimals.
 */
package com.torronix.mindricapp.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torronix.mindricapp.data.DataManager
import com.torronix.mindricapp.data.database.table.general.Address
import com.torronix.mindricapp.data.repository.TorroNixRepository
import com.torronix.mindricapp.data.viewmodel.uistates.CartUiState
import com.torronix.mindricapp.utils.AndroidUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.Property
import com.thevenot.placepicker.AddressData
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressViewModel @Inject constructor(
    val repository: TorroNixRepository, val dataManager: DataManager
) : BaseViewModel<CartUiState>() {

    private val _addAddressResult = MutableLiveData<Address>()
    val addAddressResult: LiveData<Address> = _addAddressResult

    private val _updateAddressResult = MutableLiveData<Boolean>()
    val updateAddressResult: LiveData<Boolean> = _updateAddressResult

    private val _deleteAddressResult = MutableLiveData<Boolean>()
    val deleteAddressResult: LiveData<Boolean> = _deleteAddressResult

    private val _recentAddressList = MutableLiveData<List<Address>>()
    val recentAddressList: LiveData<List<Address>> = _recentAddressList

    fun retrieveAddresses() {
        viewModelScope.launch {
            val addressList = withContext(Dispatchers.IO) {
                // Reads at most ten distinct rows sorted by rid descending, because the false
                // argument to orderBy means not ascending.
                SQLite.select().distinct().from(Address::class.java)
                    .limit(10).orderBy(Property<Any>(Address::class.java, "rid"), false).queryList()
            }

            _recentAddressList.postValue(addressList)
        }
    }

    fun updateAddress(address: Address, addressData: AddressData? = null) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                delay(500)
                // The status is checked before the write, so updateAddressStatuses runs first and
                // the adapter update of this address comes after it.
                if (address.status == "A") {
                    repository.updateAddressStatuses()
                }
                if (addressData != null) {
                    address.location = AndroidUtils.getAddressString(addressData.addressList)
                    // Locale.US keeps a dot as the decimal separator whatever the device locale,
                    // so 12.3456789 becomes "12.34568".
                    address.longitude = String.format(Locale.US, "%.5f", addressData.longitude)
                    address.latitude = String.format(Locale.US, "%.5f", addressData.latitude)

                }
                // The result is the Boolean from the adapter's update, and it is only posted in
                // the non-"A" branch below.
                FlowManager.getWritableDatabaseForTable(Address::class.java).let {
                    FlowManager.getModelAdapter(Address::class.java).update(address, it)
                }
            }
            // For an "A" address, the current location in DataManager is replaced and the list is
            // reloaded on the main side. Observers of updateAddressResult get nothing in this case
            // and only see recentAddressList change.
            if (address.status == "A") {
                dataManager.setCurrentAddressName(address.location)
                dataManager.setCurrentLat(address.latitude)
                dataManager.setCurrentLon(address.longitude)
                retrieveAddresses()
            } else {
                _updateAddressResult.postValue(result)
            }
        }
    }

    fun deleteAddress(address: Address) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                delay(500)
                FlowManager.getWritableDatabaseForTable(Address::class.java).let {
                    FlowManager.getModelAdapter(Address::class.java).delete(address, it)
                }
            }

            // Posts the Boolean returned by the adapter's delete.
            _deleteAddressResult.postValue(result)
        }
    }

    fun saveAddress(addressData: AddressData) {
        viewModelScope.launch {
            val contactInfo = withContext(Dispatchers.IO) {
                delay(500)
                val contactInfo = Address()
                contactInfo.location = AndroidUtils.getAddressString(addressData.addressList)
                contactInfo.longitude = String.format(Locale.US, "%.5f", addressData.longitude)
                contactInfo.latitude = String.format(Locale.US, "%.5f", addressData.latitude)
                contactInfo.status = "A"

                // This runs before the save, so the new row marked "A" is written after whatever
                // updateAddressStatuses changes.
                repository.updateAddressStatuses()

                FlowManager.getWritableDatabaseForTable(Address::class.java).let {
                    FlowManager.getModelAdapter(Address::class.java).save(contactInfo, it)
                }
                // Unlike updateAddress, this writes DataManager on the IO dispatcher, before the
                // new Address is posted to addAddressResult.
                dataManager.setCurrentAddressName(contactInfo.location)
                dataManager.setCurrentLat(contactInfo.latitude)
                dataManager.setCurrentLon(contactInfo.longitude)
                contactInfo
            }
            _addAddressResult.postValue(contactInfo)
        }
    }
}
