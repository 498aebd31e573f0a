/*
 * Holds a single integer read-marker from the JSON key markedAsRead and passes it through a Parcel
 * as one int. It defaults to 0 when no data has been set.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDMarkedAsRead() : Parcelable{

    @SerializedName("markedAsRead")
    var markedAsRead = 0

    constructor(parcel: Parcel) : this() {
        // This read mirrors the single writeInt in writeToParcel.
        markedAsRead = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(markedAsRead)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDMarkedAsRead> {
        override fun createFromParcel(parcel: Parcel): ZDMarkedAsRead {
            return ZDMarkedAsRead(parcel)
        }

        override fun newArray(size: Int): Array<ZDMarkedAsRead?> {
            return arrayOfNulls(size)
        }
    }
}
