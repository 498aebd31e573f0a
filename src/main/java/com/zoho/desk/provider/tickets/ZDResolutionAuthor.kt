package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.threads.ZDAuthor

/**
 * The agent who wrote a ticket's resolution: id and name on top of ZDAuthor's photo and email.
 */
open class ZDResolutionAuthor : ZDAuthor, Parcelable {

    @SerializedName("id")
    var id: String? = null

    @SerializedName("name")
    var name: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        id = parcel.readString()
        name = parcel.readString()
    }

    /**
     * Order must match the Parcel constructor: superclass fields, then id, then name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDResolutionAuthor> {
        override fun createFromParcel(parcel: Parcel): ZDResolutionAuthor {
            return ZDResolutionAuthor(parcel)
        }

        override fun newArray(size: Int): Array<ZDResolutionAuthor?> {
            return arrayOfNulls(size)
        }
    }
}
