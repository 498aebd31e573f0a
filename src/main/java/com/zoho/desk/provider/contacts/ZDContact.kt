/*
 * Contact record that Gson fills from JSON and that Android can pass between components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * after the ZDSearch superclass has handled its own part first, so a new field must go at the same
 * position in both. Only the string and boolean fields travel through the parcel. account,
 * customerHappiness and zohoCRMContact are not written, so they come back null after a round trip.
 */
package com.zoho.desk.provider.contacts

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.accounts.ZDAccount
import com.zoho.desk.provider.search.ZDSearch

open class ZDContact : ZDSearch, Parcelable {

    @SerializedName("account")
    var account: ZDAccount? = null

    @SerializedName("customerHappiness")
    var customerHappiness: ZDContactsHappiness? = null

    @SerializedName("zohoCRMContact")
    var zohoCRMContact: ZDZohoCRMContacts? = null

    @SerializedName("lastName")
    var lastName: String = ""

    @SerializedName("id")
    var id: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    @SerializedName("webUrl")
    var webUrl: String = ""

    @SerializedName("firstName")
    var firstName: String? = null

    @SerializedName("accountId")
    var accountId: String? = null

    @SerializedName("photoURL")
    var photoURL: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("secondaryEmail")
    var secondaryEmail: String? = null

    @SerializedName("ownerId")
    var ownerId: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("isAnonymous")
    var isAnonymous: Boolean = false

    @SerializedName("isEndUser")
    var isEndUser: Boolean = false

    constructor() : super()

    /**
     * This must mirror writeToParcel. lastName, id, createdTime and webUrl are non-null
     * properties, so the parcel must hold non-null strings at those positions.
     */
    constructor(parcel: Parcel) : super(parcel) {
        firstName = parcel.readString()
        lastName = parcel.readString()
        accountId = parcel.readString()
        photoURL = parcel.readString()
        phone = parcel.readString()
        email = parcel.readString()
        type = parcel.readString()
        id = parcel.readString()
        secondaryEmail = parcel.readString()
        ownerId = parcel.readString()
        mobile = parcel.readString()
        createdTime = parcel.readString()
        webUrl = parcel.readString()
        // Each boolean is stored as one byte, 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        isAnonymous = parcel.readByte() != 0.toByte()
        isEndUser = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Superclass data goes first, so super(parcel) in the parcel constructor consumes it
        // before these fields.
        super.writeToParcel(parcel, flags)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(accountId)
        parcel.writeString(photoURL)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(secondaryEmail)
        parcel.writeString(ownerId)
        parcel.writeString(mobile)
        parcel.writeString(createdTime)
        parcel.writeString(webUrl)
        parcel.writeByte(if (isAnonymous) 1 else 0)
        parcel.writeByte(if (isEndUser) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android needs a static CREATOR to rebuild ZDContact instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<ZDContact> {
        override fun createFromParcel(parcel: Parcel): ZDContact {
            return ZDContact(parcel)
        }

        override fun newArray(size: Int): Array<ZDContact?> {
            return arrayOfNulls(size)
        }
    }


}
