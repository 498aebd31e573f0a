/*
 * Customer-happiness percentages for a contact, read from JSON by Gson and parcelled as three
 * ints. The parcel constructor reads bad, ok and good in the same order writeToParcel writes them.
 * Each value defaults to 0 when absent from the JSON.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDContactsHappiness() : Parcelable {

    /**
     * Nothing here checks that the three values sum to 100.
     */
    @SerializedName("badPercentage")
    var badPercentage: Int = 0

    @SerializedName("okPercentage")
    var okPercentage: Int = 0

    @SerializedName("goodPercentage")
    var goodPercentage: Int = 0

    constructor(parcel: Parcel) : this() {
        badPercentage = parcel.readInt()
        okPercentage = parcel.readInt()
        goodPercentage = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(badPercentage)
        parcel.writeInt(okPercentage)
        parcel.writeInt(goodPercentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDContactsHappiness> {
        override fun createFromParcel(parcel: Parcel): ZDContactsHappiness {
            return ZDContactsHappiness(parcel)
        }

        override fun newArray(size: Int): Array<ZDContactsHappiness?> {
            return arrayOfNulls(size)
        }
    }

}
