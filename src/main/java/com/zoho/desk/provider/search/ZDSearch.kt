/*
 * Search entry that carries a single module string. Gson fills it from the module key, and
 * writeToParcel and the Parcel constructor write and read it as one string in the same order.
 */
package com.zoho.desk.provider.search

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDSearch() : Parcelable {
    @SerializedName("module")
    var module: String = ""

    constructor(parcel: Parcel) : this() {
        module = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(module)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDSearch> {
        override fun createFromParcel(parcel: Parcel): ZDSearch {
            return ZDSearch(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ZDSearch?> {
            return arrayOfNulls(size)
        }
    }
}
