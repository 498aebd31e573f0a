package com.zoho.desk.provider.statusmapping

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * ZDStatusMapping gives details about status mapping
 * @param restoreToDefault It represents a request to restore to default mapping
 * @param name status mapped to default portal status
 * @param statusType It represents status type of mapped status
 * @param id It represents mapping id
 */
open class ZDStatusMapping() : Parcelable {

    /**
     * The JSON key spells "restoretoDefault" with a lowercase t, so the Kotlin name does not match
     * the wire key.
     */
    @SerializedName("restoretoDefault")
    var restoreToDefault: Boolean = false

    @SerializedName("name")
    var name: String = ""

    @SerializedName("statusType")
    var statusType: String = ""

    @SerializedName("id")
    var id: String = ""

    constructor(parcel: Parcel) : this() {
        // A Parcel has no boolean, so any non-zero byte reads as true. Reads must follow the same
        // order as writeToParcel.
        restoreToDefault = parcel.readByte() != 0.toByte()
        name = parcel.readString()
        statusType = parcel.readString()
        id = parcel.readString()
    }

    /**
     * The write order (flag byte, name, statusType, id) must match the Parcel constructor exactly,
     * or fields come back shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (restoreToDefault) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(statusType)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR, so this companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<ZDStatusMapping> {
        override fun createFromParcel(parcel: Parcel): ZDStatusMapping {
            return ZDStatusMapping(parcel)
        }

        override fun newArray(size: Int): Array<ZDStatusMapping?> {
            return arrayOfNulls(size)
        }
    }


}
