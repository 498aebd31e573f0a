/*
 * Link from a contact to a CRM record holding its id and type, filled by Gson and passed as a
 * Parcelable with id written before type.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDZohoCRMContacts() : Parcelable{

    @SerializedName("id")
    var id: String = ""

    @SerializedName("type")
    var type: String = ""

    /**
     * Reads back in write order. Both properties are non-null, so the parcel must hold non-null
     * strings.
     */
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

    companion object CREATOR : Parcelable.Creator<ZDZohoCRMContacts> {
        override fun createFromParcel(parcel: Parcel): ZDZohoCRMContacts {
            return ZDZohoCRMContacts(parcel)
        }

        override fun newArray(size: Int): Array<ZDZohoCRMContacts?> {
            return arrayOfNulls(size)
        }
    }
}
