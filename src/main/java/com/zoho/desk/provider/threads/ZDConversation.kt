/*
 * Identifies one conversation entry by a non-null id and an optional type string, read from JSON
 * by Gson and parceled as two strings in that order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDConversation() : Parcelable {
    @SerializedName("id")
    var id: String = ""
    @SerializedName("type")
    var type: String? = null

    constructor(parcel: Parcel) : this() {
        // id is declared non-null, so its read is asserted with !!. type keeps whatever readString
        // returns, including null.
        id = parcel.readString()!!
        type = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDConversation> {
        override fun createFromParcel(parcel: Parcel): ZDConversation {
            return ZDConversation(parcel)
        }

        override fun newArray(size: Int): Array<ZDConversation?> {
            return arrayOfNulls(size)
        }
    }

}
