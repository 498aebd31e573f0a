/*
 * Carries channel details attached to a thread: a deleted-topic flag and three optional strings
 * for forum status, source link and topic type. It parcels them as one byte followed by three
 * strings, and the constructor reads them back in the same order.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ZDChannelRelatedInfo() : Parcelable {
    @SerializedName("isTopicDeleted")
    var isTopicDeleted:Boolean = false
    @SerializedName("forumStatus")
    var forumStatus: String? = null
    @SerializedName("sourceLink")
    var sourceLink: String? = null
    @SerializedName("topicType")
    var topicType: String? = null

    constructor(parcel: Parcel) : this() {
        // The flag travels as one byte, and any nonzero value reads back as true. So the 1 written
        // for true and the 0 written for false restore the flag exactly.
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
