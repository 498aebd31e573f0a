/*
 * Describes a file attachment that Gson reads from JSON and that Android components pass around as
 * a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them: size, name, creatorId, isPublic, createdTime, id, href. Changing one side without the
 * other shifts every later value. CREATOR builds instances from that constructor.
 */
package com.zoho.desk.provider.attachments

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDAttachment() : Parcelable {
    @SerializedName("name")
    var name: String= ""
    @SerializedName("creatorId")
    var creatorId: String = ""
    @SerializedName("createdTime")
    var createdTime: String = ""
    @SerializedName("id")
    var id: String = ""
    @SerializedName("href")
    var href: String = ""
    @SerializedName("size")
    var size: Long = 0
    @SerializedName("isPublic")
    var isPublic: Boolean = false

    constructor(parcel: Parcel) : this() {
        size = parcel.readLong()
        // A null string from the parcel falls back to "", so the non-null properties keep their
        // empty default.
        name = parcel.readString() ?: ""
        creatorId = parcel.readString() ?: ""
        isPublic = parcel.readByte() != 0.toByte()
        createdTime = parcel.readString() ?: ""
        id = parcel.readString() ?: ""
        href = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(size)
        parcel.writeString(name)
        parcel.writeString(creatorId)
        // isPublic is stored as one byte, 1 or 0, and on read any nonzero byte counts as true.
        parcel.writeByte(if (isPublic) 1 else 0)
        parcel.writeString(createdTime)
        parcel.writeString(id)
        parcel.writeString(href)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDAttachment> {
        override fun createFromParcel(parcel: Parcel): ZDAttachment {
            return ZDAttachment(parcel)
        }

        override fun newArray(size: Int): Array<ZDAttachment?> {
            return arrayOfNulls(size)
        }
    }

}
