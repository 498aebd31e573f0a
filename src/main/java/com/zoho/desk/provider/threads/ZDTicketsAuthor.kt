/*
 * Holds an author's name and optional type on top of ZDAuthor's data, mapped from JSON by Gson and
 * sent through a Parcel. The supertype's fields are written and read first, then name and type in
 * that order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTicketsAuthor : ZDAuthor, Parcelable {

    @SerializedName("name")
    var name: String = ""

    @SerializedName("type")
    var type: String? = null

    internal constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null name in the parcel reads back as empty, while type keeps its null.
        name = parcel.readString() ?: ""
        type = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketsAuthor> {
        override fun createFromParcel(parcel: Parcel): ZDTicketsAuthor {
            return ZDTicketsAuthor(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketsAuthor?> {
            return arrayOfNulls(size)
        }
    }
}
