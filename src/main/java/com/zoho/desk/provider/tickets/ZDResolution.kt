/*
 * Holds a ticket's resolution text, its last modified time and a nested author. It is filled by
 * Gson or rebuilt from a Parcel. The author goes first as a nested Parcelable, followed by the two
 * strings, in the same order on both sides.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDResolution() : Parcelable{

    @SerializedName("author")
    var author : ZDResolutionAuthor? = null

    @SerializedName("modifiedTime")
    var modifiedTime : String? = null

    @SerializedName("content")
    var content : String? = null

    constructor(parcel: Parcel) : this() {
        // The class loader of ZDResolutionAuthor lets the Parcel find that type's creator. A null
        // author written by writeParcelable reads back as null.
        author = parcel.readParcelable(ZDResolutionAuthor::class.java.classLoader)
        modifiedTime = parcel.readString()
        content = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(author, flags)
        parcel.writeString(modifiedTime)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDResolution> {
        override fun createFromParcel(parcel: Parcel): ZDResolution {
            return ZDResolution(parcel)
        }

        override fun newArray(size: Int): Array<ZDResolution?> {
            return arrayOfNulls(size)
        }
    }
}
