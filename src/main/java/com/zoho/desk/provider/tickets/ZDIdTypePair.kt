/*
 * Pairs an id with an optional type, read from JSON or passed in a Parcel. The parcel constructor
 * reads id and then type, in the same order writeToParcel writes them. Changing one side without
 * the other would swap the values.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDIdTypePair :Parcelable{

    @SerializedName("id")
    var id: String= ""

    @SerializedName("type")
    var type: String?=null

    constructor()

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDIdTypePair> {
        override fun createFromParcel(parcel: Parcel): ZDIdTypePair {
            return ZDIdTypePair(parcel)
        }

        override fun newArray(size: Int): Array<ZDIdTypePair?> {
            return arrayOfNulls(size)
        }
    }
}
