// Stand-in for PlacePicker's com.thevenot.placepicker.AddressData (not served by the registry): the
// picked place, returned by PlacePickerActivity under the "ADDRESS_INTENT" extra.
package com.thevenot.placepicker

import android.location.Address
import android.os.Parcel
import android.os.Parcelable

data class AddressData(
    val latitude: Double,
    val longitude: Double,
    val addressList: List<Address>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(if (addressList == null) -1 else addressList.size)
        addressList?.forEach { dest.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressData> = object : Parcelable.Creator<AddressData> {
            override fun createFromParcel(source: Parcel): AddressData {
                val latitude = source.readDouble()
                val longitude = source.readDouble()
                val size = source.readInt()
                val list = if (size < 0) null else List(size) {
                    @Suppress("DEPRECATION")
                    source.readParcelable<Address>(Address::class.java.classLoader)!!
                }
                return AddressData(latitude, longitude, list)
            }

            override fun newArray(size: Int): Array<AddressData?> = arrayOfNulls(size)
        }
    }
}
