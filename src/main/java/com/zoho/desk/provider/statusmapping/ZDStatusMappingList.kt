/*
 * Holds the status mappings that Gson reads from the "statusMapping" JSON key, and takes part in
 * Android parceling through the CREATOR companion, which builds instances with the Parcel
 * constructor.
 */
package com.zoho.desk.provider.statusmapping

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * ZDStatusMappingList holds a list of status mappings
 * @param statusMapping list of status mapping
 */
open class ZDStatusMappingList() : Parcelable {

    /**
     * Defaults to an empty list when the key is absent from the JSON.
     */
    @SerializedName("statusMapping")
    var statusMapping: ArrayList<ZDStatusMapping> = ArrayList()

    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        // Zero means the parceled contents hold no special objects such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDStatusMappingList> {
        override fun createFromParcel(parcel: Parcel): ZDStatusMappingList {
            return ZDStatusMappingList(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ZDStatusMappingList?> {
            return arrayOfNulls(size)
        }
    }
}
