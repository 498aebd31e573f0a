/*
 * Extends a conversation thread with its body content, attachments, channel details and truncation
 * flags. Parceling chains to the parent class: the parent's fields are written and read first, and
 * this class then appends its own in a fixed order. The parent's write and read must therefore
 * stay in step, or every read here shifts.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.attachments.ZDAttachment

open class ZDThreadDetail : ZDTicketConversationThread {
    @SerializedName("attachments")
    var attachmentList: ArrayList<ZDAttachment> = ArrayList()
    @SerializedName("content")
    var content: String = ""
    @SerializedName("attachmentCount")
    var attachmentCount: Int = 0
    @SerializedName("channelRelatedInfo")
    var channelRelatedInfo: ZDChannelRelatedInfo? = null
    @SerializedName("isContentTruncated")
    var isContentTruncated: Boolean = false
    @SerializedName("isDescriptionThread")
    var isDescriptionThread: Boolean = false
    @SerializedName("fullContentURL")
    var fullContentURL: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        content = parcel.readString()!!
        attachmentCount = parcel.readInt()
        // readList appends into the list this field already holds. The initializer makes that list
        // empty, so the result is exactly the parceled attachments. The class loader lets the
        // framework rebuild ZDAttachment objects.
        parcel.readList(attachmentList, ZDAttachment::class.java.classLoader)
        channelRelatedInfo = parcel.readParcelable(ZDChannelRelatedInfo::class.java.classLoader)
        isContentTruncated = parcel.readByte() != 0.toByte()
        isDescriptionThread = parcel.readByte() != 0.toByte()
        fullContentURL = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(content)
        parcel.writeInt(attachmentCount)
        parcel.writeList(attachmentList)
        // A null channelRelatedInfo is written as a null marker, so readParcelable returns null
        // for it on the way back.
        parcel.writeParcelable(channelRelatedInfo, flags)
        parcel.writeByte(if (isContentTruncated) 1 else 0)
        parcel.writeByte(if (isDescriptionThread) 1 else 0)
        parcel.writeString(fullContentURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDThreadDetail> {
        override fun createFromParcel(parcel: Parcel): ZDThreadDetail {
            return ZDThreadDetail(parcel)
        }

        override fun newArray(size: Int): Array<ZDThreadDetail?> {
            return arrayOfNulls(size)
        }
    }

}
