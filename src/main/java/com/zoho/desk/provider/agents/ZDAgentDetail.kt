/*
 * Holds a full agent profile that Gson fills from the JSON keys named on each field, and that
 * Android can pass between components as a Parcelable. The parcel constructor reads fields back in
 * exactly the order writeToParcel writes them, which is neither declaration nor alphabetical
 * order. Any added field must go in the same position in both methods, or every later read picks
 * up the wrong value. Nested role and profile objects and the department lists travel inside the
 * same parcel.
 */
package com.zoho.desk.provider.agents

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

public open class ZDAgentDetail() : Parcelable {

    @SerializedName("countryCode")
    public var countryCode: String = ""

    @SerializedName("extn")
    public var extn: String = ""

    @SerializedName("associatedDepartments")
    public var associatedDepartments: ArrayList<ZDIdNamePair> = arrayListOf()

    @SerializedName("associatedChatDepartments")
    public var associatedChatDepartments: ArrayList<ZDIdNamePair> = arrayListOf()

    @SerializedName("firstName")
    public var firstName: String? = null

    @SerializedName("isConfirmed")
    public var isConfirmed: Boolean = false

    @SerializedName("langCode")
    public var langCode: String = ""

    @SerializedName("lastName")
    public var lastName: String? = null

    @SerializedName("mobile")
    public var mobile: String = ""

    @SerializedName("phone")
    public var phone: String = ""

    @SerializedName("timeZone")
    public var timeZone: String = ""

    @SerializedName("emailId")
    public var emailId: String = ""

    @SerializedName("associatedChatDepartmentIds")
    public var associatedChatDepartmentIds: ArrayList<String> = arrayListOf()

    @SerializedName("associatedDepartmentIds")
    public var associatedDepartmentIds: ArrayList<String> = arrayListOf()

    @SerializedName("rolePermissionType")
    public var rolePermissionType: String = ""

    @SerializedName("aboutInfo")
    public var aboutInfo: String = ""

    @SerializedName("zuid")
    public var zuid: String? = null

    @SerializedName("photoURL")
    public var photoURL: String = ""

    @SerializedName("profileId")
    public var profileId: String = ""

    @SerializedName("id")
    public var id: String = ""

    @SerializedName("roleId")
    public var roleId: String = ""

    @SerializedName("channelExpert")
    public var channelExpert: ArrayList<String> = arrayListOf()

    @SerializedName("status")
    public var status: String = ""

    /**
     * Null when the JSON lacks the key. Both role and profile are written with writeParcelable,
     * which accepts null and reads it back as null.
     */
    @SerializedName("role")
    public var role: ZDIdNamePair? = null

    @SerializedName("profile")
    public var profile: ZDIdNamePair? = null

    /**
     * Rebuilds an agent from a parcel produced by writeToParcel. It first runs the primary
     * constructor so every field holds its default, then overwrites each one in write order. Null
     * string reads fall back to "" for the non-null properties.
     */
    constructor(parcel: Parcel) : this() {
        // readArrayList returns an untyped list, so the cast to ArrayList<ZDIdNamePair> cannot
        // check element types at runtime. The class loader is passed so that nested Parcelable
        // elements can be instantiated.
        @Suppress("UNCHECKED_CAST")
        associatedDepartments = parcel.readArrayList(ZDIdNamePair::class.java.classLoader) as ArrayList<ZDIdNamePair>
        lastName = parcel.readString()
        extn = parcel.readString() ?: ""
        role = parcel.readParcelable<ZDIdNamePair>(ZDIdNamePair::class.java.classLoader)
        langCode = parcel.readString() ?: ""
        emailId = parcel.readString() ?: ""
        photoURL = parcel.readString() ?: ""
        countryCode = parcel.readString() ?: ""
        // Booleans travel as one byte: true is written as 1, and any nonzero byte reads back as
        // true. So 1 != 0 gives true, and 0 gives false.
        isConfirmed = parcel.readByte() != 0.toByte()
        id = parcel.readString() ?: ""
        roleId = parcel.readString() ?: ""
        profile = parcel.readParcelable<ZDIdNamePair>(ZDIdNamePair::class.java.classLoader)
        mobile = parcel.readString() ?: ""
        timeZone = parcel.readString() ?: ""
        @Suppress("UNCHECKED_CAST")
        associatedChatDepartmentIds =
            parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        zuid = parcel.readString()
        @Suppress("UNCHECKED_CAST")
        associatedDepartmentIds =
            parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        @Suppress("UNCHECKED_CAST")
        associatedChatDepartments =
            parcel.readArrayList(ZDIdNamePair::class.java.classLoader) as ArrayList<ZDIdNamePair>
        firstName = parcel.readString()
        phone = parcel.readString() ?: ""
        profileId = parcel.readString() ?: ""
        @Suppress("UNCHECKED_CAST")
        channelExpert = parcel.readArrayList(String::class.java.classLoader) as ArrayList<String>
        rolePermissionType = parcel.readString() ?: ""
        aboutInfo = parcel.readString() ?: ""
        status = parcel.readString() ?: ""
    }

    /**
     * Writes every field in the fixed order that the parcel constructor mirrors. The class has no
     * Parcelable parent, so nothing is written before associatedDepartments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeList(associatedDepartments)
        parcel.writeString(lastName)
        parcel.writeString(extn)
        parcel.writeParcelable(role, flags)
        parcel.writeString(langCode)
        parcel.writeString(emailId)
        parcel.writeString(photoURL)
        parcel.writeString(countryCode)
        parcel.writeByte(if (isConfirmed) 1 else 0)
        parcel.writeString(id)
        parcel.writeString(roleId)
        parcel.writeParcelable(profile, flags)
        parcel.writeString(mobile)
        parcel.writeString(timeZone)
        // writeList stores the size and then each element with its type tag, so readArrayList can
        // restore strings and ZDIdNamePair objects without a separate count.
        parcel.writeList(associatedChatDepartmentIds)
        parcel.writeString(zuid)
        parcel.writeList(associatedDepartmentIds)
        parcel.writeList(associatedChatDepartments)
        parcel.writeString(firstName)
        parcel.writeString(phone)
        parcel.writeString(profileId)
        parcel.writeList(channelExpert)
        parcel.writeString(rolePermissionType)
        parcel.writeString(aboutInfo)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR field to rebuild ZDAgentDetail instances. newArray supplies
     * arrays for parceled collections of them.
     */
    companion object CREATOR : Parcelable.Creator<ZDAgentDetail> {
        override fun createFromParcel(parcel: Parcel): ZDAgentDetail {
            return ZDAgentDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDAgentDetail?> {
            return arrayOfNulls(size)
        }
    }

}
