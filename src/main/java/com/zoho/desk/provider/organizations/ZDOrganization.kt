/*
 * An organization profile that Gson fills from the JSON keys named in each SerializedName, and
 * that can travel through a Parcel. writeToParcel writes twenty-three values in field order:
 * twenty-one strings plus isDefault and isAdminInOrg as single bytes. The Parcel constructor reads
 * them in that same sequence, so a new field must go into both methods at the same position.
 * Fields typed String? may stay null, while the other strings start as "".
 */
package com.zoho.desk.provider.organizations

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDOrganization() : Parcelable {

    /**
     * organizationName, portalURL, logoURL, description, alias and customDomain are nullable, and
     * a null value survives a round trip through the Parcel.
     */
    @SerializedName("organizationName")
    var organizationName : String? = null
    @SerializedName("portalURL")
    var portalURL : String? = null
    @SerializedName("id")
    var id = ""
    @SerializedName("logoURL")
    var logoURL: String? = null
    @SerializedName("isDefault")
    var isDefault = false

    @SerializedName("companyName")
    var companyName = ""
    @SerializedName("phoneNumber")
    var phoneNumber = ""
    @SerializedName("isAdminInOrg")
    var isAdminInOrg = false
    @SerializedName("zip")
    var zip = ""
    @SerializedName("country")
    var country = ""
    @SerializedName("website")
    var website = ""
    @SerializedName("city")
    var city = ""
    @SerializedName("description")
    var description: String? = null
    @SerializedName("employeeCount")
    var employeeCount = ""
    @SerializedName("portalName")
    var portalName = ""
    @SerializedName("street")
    var street = ""
    @SerializedName("primaryContact")
    var primaryContact = ""
    @SerializedName("edition")
    var edition = ""
    @SerializedName("currencyLocale")
    var currencyLocale = ""
    @SerializedName("alias")
    var alias : String? = null
    @SerializedName("state")
    var state = ""
    @SerializedName("fax")
    var fax = ""

    @SerializedName("customDomain")
    var customDomain : String? = null

    /**
     * Nullable fields take readString's result as it comes. Non-null fields fall back to "" when
     * null is read, so a null written for id comes back as an empty string.
     */
    constructor(parcel: Parcel) : this() {
        organizationName = parcel.readString()
        portalURL = parcel.readString()
        id = parcel.readString() ?: ""
        logoURL = parcel.readString()
        // This flag sits between strings as one byte. Reading it with any other call would shift
        // every field read after it.
        isDefault = parcel.readByte() != 0.toByte()
        companyName = parcel.readString() ?: ""
        phoneNumber = parcel.readString() ?: ""
        // The second flag, read as a byte at the eighth position, matching writeToParcel.
        isAdminInOrg = parcel.readByte() != 0.toByte()
        zip = parcel.readString() ?: ""
        country = parcel.readString() ?: ""
        website = parcel.readString() ?: ""
        city = parcel.readString() ?: ""
        description = parcel.readString()
        employeeCount = parcel.readString() ?: ""
        portalName = parcel.readString() ?: ""
        street = parcel.readString() ?: ""
        primaryContact = parcel.readString() ?: ""
        edition = parcel.readString() ?: ""
        currencyLocale = parcel.readString() ?: ""
        alias= parcel.readString()
        state= parcel.readString() ?: ""
        fax= parcel.readString() ?: ""
        // customDomain is the last value written, so it must stay the last read.
        customDomain= parcel.readString()
    }

    /**
     * Must mirror the constructor's read order exactly. For example, when isDefault is true, the
     * fifth value written is the byte 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(organizationName)
        parcel.writeString(portalURL)
        parcel.writeString(id)
        parcel.writeString(logoURL)
        parcel.writeByte(if (isDefault) 1 else 0)
        parcel.writeString(companyName)
        parcel.writeString(phoneNumber)
        // isAdminInOrg goes in as the eighth value, between phoneNumber and zip.
        parcel.writeByte(if (isAdminInOrg) 1 else 0)
        parcel.writeString(zip)
        parcel.writeString(country)
        parcel.writeString(website)
        parcel.writeString(city)
        parcel.writeString(description)
        parcel.writeString(employeeCount)
        parcel.writeString(portalName)
        parcel.writeString(street)
        parcel.writeString(primaryContact)
        parcel.writeString(edition)
        parcel.writeString(currencyLocale)
        parcel.writeString(alias)
        parcel.writeString(state)
        parcel.writeString(fax)
        parcel.writeString(customDomain)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDOrganization> {
        override fun createFromParcel(parcel: Parcel): ZDOrganization {
            return ZDOrganization(parcel)
        }

        override fun newArray(size: Int): Array<ZDOrganization?> {
            return arrayOfNulls(size)
        }
    }

}
