/*
 * Holds the list Gson reads from the "data" key as ZDConversation objects, which stays empty when
 * the key is missing. The type is declared Parcelable, with a CREATOR that builds instances
 * through the Parcel constructor.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDConversationsList() : Parcelable {
    @SerializedName("data")
    var data: ArrayList<ZDConversation> = ArrayList()

    constructor(parcel: Parcel) : this() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDConversationsList> {
        override fun createFromParcel(parcel: Parcel): ZDConversationsList {
            return ZDConversationsList(parcel)
        }

        override fun newArray(size: Int): Array<ZDConversationsList?> {
            return arrayOfNulls(size)
        }
    }

}
