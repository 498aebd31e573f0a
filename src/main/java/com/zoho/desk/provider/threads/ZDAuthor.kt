/*
 * Holds an author's photo URL and email as read by Gson, both nullable, and parcels them as two
 * strings in a fixed order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDAuthor() : Parcelable {
    @SerializedName("photoURL")
    var photoURL: String? = null
    @SerializedName("email")
    var email: String? = null

    /**
     * Reads photoURL and then email, matching writeToParcel. readString returns null wherever a
     * null was written, so missing values survive the round trip.
     */
    constructor(parcel: Parcel) : this() {
        photoURL = parcel.readString()
        email = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(photoURL)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAuthor> {
        override fun createFromParcel(parcel: Parcel): ZDAuthor {
            return ZDAuthor(parcel)
        }

        override fun newArray(size: Int): Array<ZDAuthor?> {
            return arrayOfNulls(size)
        }
    }


}
