/*
 * Summarises a ticket's latest thread: its channel, direction, and draft and forward flags. The
 * parcel order is channel, isDraft, isForward, direction, which differs from the declaration
 * order. Both the constructor and writeToParcel follow that order, and they must stay in step.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDLastThread() : Parcelable{

    @SerializedName("isForward")
    var isForward: Boolean? =false

    @SerializedName("direction")
    var direction=""

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("isDraft")
    var isDraft: Boolean= false

    constructor(parcel: Parcel) : this() {
        channel = parcel.readString()
        isDraft = parcel.readByte() != 0.toByte()
        // isForward is nullable, so it is written with writeValue, which keeps null. The safe cast
        // also yields null if the stored value is not a Boolean.
        isForward = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        direction = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(channel)
        // isDraft is non-null, so a plain byte is enough: 1 for true and 0 for false.
        parcel.writeByte(if (isDraft) 1 else 0)
        parcel.writeValue(isForward)
        parcel.writeString(direction)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDLastThread> {
        override fun createFromParcel(parcel: Parcel): ZDLastThread {
            return ZDLastThread(parcel)
        }

        override fun newArray(size: Int): Array<ZDLastThread?> {
            return arrayOfNulls(size)
        }
    }
}
