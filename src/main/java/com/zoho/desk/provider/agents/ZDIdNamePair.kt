/*
 * Pairs an id with a name, filled by Gson from the JSON keys in the annotations and passed between
 * Android components as a Parcelable. The Parcel constructor reads id then name, matching
 * writeToParcel's order. A null read becomes an empty string, so both fields stay non-null.
 */
package com.zoho.desk.provider.agents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDIdNamePair() : Parcelable {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("name")
    var name: String = ""

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()?:""
        name = parcel.readString()?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIdNamePair> {
        override fun createFromParcel(parcel: Parcel): ZDIdNamePair {
            return ZDIdNamePair(parcel)
        }

        override fun newArray(size: Int): Array<ZDIdNamePair?> {
            return arrayOfNulls(size)
        }
    }
}
