/*
 * Describes a ticket's channel-side details, such as a forum topic's status, link and type. It can
 * be filled by Gson or copied through a Parcel. The parcel constructor reads the fields in exactly
 * the order writeToParcel writes them: the flag byte first, then three strings.
 */
package com.zoho.desk.provider.tickets

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDChannelRelatedInfo:Parcelable{

    @SerializedName("isTopicDeleted")
    var isTopicDeleted= false

    @SerializedName("forumStatus")
    var forumStatus :String? =null

    @SerializedName("sourceLink")
    var sourceLink :String? =null

    @SerializedName("topicType")
    var topicType :String? =null

    constructor()

    constructor(parcel: Parcel) : this() {
        // A Parcel has no boolean reader here, so the flag travels as a byte: 1 for true and 0 for
        // false. Any nonzero byte reads back as true.
        isTopicDeleted = parcel.readByte() != 0.toByte()
        forumStatus = parcel.readString()
        sourceLink = parcel.readString()
        topicType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (isTopicDeleted) 1 else 0)
        parcel.writeString(forumStatus)
        parcel.writeString(sourceLink)
        parcel.writeString(topicType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDChannelRelatedInfo> {
        override fun createFromParcel(parcel: Parcel): ZDChannelRelatedInfo {
            return ZDChannelRelatedInfo(parcel)
        }

        override fun newArray(size: Int): Array<ZDChannelRelatedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
