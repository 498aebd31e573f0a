/*
 * Maps one department's custom signature from JSON through the Gson keys and makes it Parcelable.
 * writeToParcel writes signature first and departmentId second, and the Parcel constructor reads
 * them back in that same order.
 */
package com.zoho.desk.provider.agentsignature

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDCustomizedSignatures() : Parcelable {
    @SerializedName("departmentId")
    var departmentId : String = ""

    @SerializedName("signature")
    var signature : String? = null
    constructor(parcel: Parcel) : this() {
        signature = parcel.readString()
        // departmentId is never null when written, so !! only fails on a parcel that writeToParcel
        // did not produce.
        departmentId = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signature)
        parcel.writeString(departmentId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDCustomizedSignatures> {
        override fun createFromParcel(parcel: Parcel): ZDCustomizedSignatures {
            return ZDCustomizedSignatures(parcel)
        }

        override fun newArray(size: Int): Array<ZDCustomizedSignatures?> {
            return arrayOfNulls(size)
        }
    }
}
