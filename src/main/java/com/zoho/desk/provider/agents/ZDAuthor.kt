/*
 * Holds an author's first and last name, id, photo link and email, filled by Gson from the JSON
 * keys in the annotations and passed between Android components as a Parcelable. The Parcel
 * constructor must read fields in the same order writeToParcel writes them: firstName, lastName,
 * photoURL, id, email, which is not declaration order.
 */
package com.zoho.desk.provider.agents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDAuthor() : Parcelable {
    @SerializedName("lastName")
    var lastName: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("firstName")
    var firstName: String? = null
    @SerializedName("photoURL")
    var photoURL: String? = null
    @SerializedName("email")
    var email: String? = null

    constructor(parcel: Parcel) : this() {
        firstName = parcel.readString()
        // readString can return null, so the non-null lastName and id fall back to an empty
        // string.
        lastName = parcel.readString() ?: ""
        photoURL = parcel.readString()
        id = parcel.readString() ?: ""
        email = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(photoURL)
        parcel.writeString(id)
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
