/*
 * Holds one comment in a ticket conversation, filled from JSON through the Gson field names, and
 * carries it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * are a pair: the supertype's data goes first, then this class's fields in one fixed order, so
 * adding, removing or moving a field means changing both methods the same way.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.attachments.ZDAttachment

open class ZDTicketConversationComment : ZDConversation, Parcelable {

    @SerializedName("modifiedTime")
    var modifiedTime: String? = null

    @SerializedName("attachments")
    var attachments: ArrayList<ZDAttachment> = ArrayList()

    @SerializedName("encodedContent")
    var encodedContent: String = ""

    @SerializedName("commentedTime")
    var commentedTime: String = ""

    @SerializedName("isPublic")
    var isPublic: Boolean = false

    @SerializedName("content")
    var content: String = ""

    @SerializedName("commenterId")
    var commenterId: String = ""

    @SerializedName("commenter")
    var commenter: ZDTicketsAuthor? = null

    @SerializedName("contentType")
    var contentType: String = ""

    /**
     * Each entry is a map whose values can be of any type; writeList passes them to Parcel, so a
     * value of a type Parcel cannot write fails in writeToParcel.
     */
    @SerializedName("mention")
    var mention: ArrayList<HashMap<String, Any>> = arrayListOf()

    internal constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        modifiedTime = parcel.readString()
        // The cast is unchecked; the elements are whatever writeList stored, loaded with the
        // attachment class loader.
        attachments =
            parcel.readArrayList(ZDAttachment::class.java.classLoader) as ArrayList<ZDAttachment>
        // A null string in the parcel falls back to empty, so these non-null fields stay non-null.
        encodedContent = parcel.readString() ?: ""
        commentedTime = parcel.readString() ?: ""
        // The flag is stored as one byte, 1 or 0, so any nonzero byte reads back as true.
        isPublic = parcel.readByte() != 0.toByte()
        content = parcel.readString() ?: ""
        commenterId = parcel.readString() ?: ""
        commenter = parcel.readParcelable(ZDTicketsAuthor::class.java.classLoader)
        contentType = parcel.readString() ?: ""
        mention =
            parcel.readArrayList(HashMap::class.java.classLoader) as ArrayList<HashMap<String, Any>>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(modifiedTime)
        parcel.writeList(attachments)
        parcel.writeString(encodedContent)
        parcel.writeString(commentedTime)
        parcel.writeByte(if (isPublic) 1 else 0)
        parcel.writeString(content)
        parcel.writeString(commenterId)
        parcel.writeParcelable(commenter, flags)
        parcel.writeString(contentType)
        parcel.writeList(mention)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketConversationComment> {
        override fun createFromParcel(parcel: Parcel): ZDTicketConversationComment {
            return ZDTicketConversationComment(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketConversationComment?> {
            return arrayOfNulls(size)
        }
    }


}
