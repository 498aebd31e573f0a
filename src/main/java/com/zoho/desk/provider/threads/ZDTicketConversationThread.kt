/*
 * Models one thread of a ticket conversation, maps each field to a Gson key (some keys differ from
 * the property names), and makes the thread Parcelable. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, after the supertype's part, and that order differs
 * from the declaration order. A change to one method must be made in the other too.
 */
package com.zoho.desk.provider.threads

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ZDTicketConversationThread : ZDConversation {

    @SerializedName("direction")
    var direction: String = ""

    @SerializedName("createdTime")
    var createdTime: String = ""

    /**
     * Nullable so that a missing or null JSON value can be held; writeValue and readValue below
     * keep that null across a parcel.
     */
    @SerializedName("hasAttach")
    var hasAttach: Boolean? = false

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("status")
    var status: String = ""

    /**
     * The JSON key "fromEmailAddress" fills this property; the renaming affects only JSON, not the
     * parcel order.
     */
    @SerializedName("fromEmailAddress")
    var from: String? = null

    @SerializedName("author")
    var author: ZDTicketsAuthor? = null

    @SerializedName("visibility")
    var threadVisibility: String? = null

    @SerializedName("channel")
    var channel: String? = null

    @SerializedName("to")
    var to: String? = null

    @SerializedName("isForward")
    var isForward: Boolean? = false

    @SerializedName("actions")
    var actions: ArrayList<ZDThreadAction> = ArrayList()

    @SerializedName("bcc")
    var bcc: String? = null

    @SerializedName("responderId")
    var responderId: String? = null

    @SerializedName("cc")
    var cc: String? = null

    @SerializedName("facebookProfile")
    var facebookProfile: String? = null

    @SerializedName("twitterProfile")
    var twitterProfile: String? = null

    @SerializedName("phoneno")
    var phoneNo: String? = null

    @SerializedName("replyTo")
    var replyTo: String? = null

    internal constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // readValue returns what writeValue stored, null included; the safe cast gives null for
        // anything that is not a Boolean, so a null hasAttach stays null.
        hasAttach = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        channel = parcel.readString()
        direction = parcel.readString()
        summary = parcel.readString()
        createdTime = parcel.readString()
        from = parcel.readString()
        status = parcel.readString()
        author = parcel.readParcelable(ZDTicketsAuthor::class.java.classLoader)
        threadVisibility = parcel.readString()
        to = parcel.readString()
        isForward = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        bcc = parcel.readString()
        responderId = parcel.readString()
        cc = parcel.readString()
        facebookProfile = parcel.readString()
        twitterProfile = parcel.readString()
        phoneNo = parcel.readString()
        replyTo = parcel.readString()
        // Read last because writeToParcel writes it last; the cast to ArrayList of ZDThreadAction
        // is unchecked.
        actions =
            parcel.readArrayList(ZDThreadAction::class.java.classLoader) as ArrayList<ZDThreadAction>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(hasAttach)
        parcel.writeString(channel)
        parcel.writeString(direction)
        parcel.writeString(summary)
        parcel.writeString(createdTime)
        parcel.writeString(from)
        parcel.writeString(status)
        // writeParcelable stores the class name with the author, and a null author writes a null
        // marker that reads back as null.
        parcel.writeParcelable(author, flags)
        parcel.writeString(threadVisibility)
        parcel.writeString(to)
        parcel.writeValue(isForward)
        parcel.writeString(bcc)
        parcel.writeString(responderId)
        parcel.writeString(cc)
        parcel.writeString(facebookProfile)
        parcel.writeString(twitterProfile)
        parcel.writeString(phoneNo)
        parcel.writeString(replyTo)
        parcel.writeList(actions)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework finds it as the static creator field; newArray
     * returns an array of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketConversationThread> {
        override fun createFromParcel(parcel: Parcel): ZDTicketConversationThread {
            return ZDTicketConversationThread(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketConversationThread?> {
            return arrayOfNulls(size)
        }
    }
}
