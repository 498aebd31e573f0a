/*
 * Describes one action as three strings, method, rel and href, taken from JSON keys of the same
 * names and parceled in that order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDThreadAction() : Parcelable {
    @SerializedName("method")
    var method: String = ""
    @SerializedName("rel")
    var rel: String = ""
    @SerializedName("href")
    var href: String = ""

    constructor(parcel: Parcel) : this() {
        // All three fields are non-null Strings, so each read is asserted with !!. The order
        // method, rel, href must match writeToParcel, or the values land in the wrong fields.
        method = parcel.readString()!!
        rel = parcel.readString()!!
        href = parcel.readString()!!
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(method)
        parcel.writeString(rel)
        parcel.writeString(href)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDThreadAction> {
        override fun createFromParcel(parcel: Parcel): ZDThreadAction {
            return ZDThreadAction(parcel)
        }

        override fun newArray(size: Int): Array<ZDThreadAction?> {
            return arrayOfNulls(size)
        }
    }

}
