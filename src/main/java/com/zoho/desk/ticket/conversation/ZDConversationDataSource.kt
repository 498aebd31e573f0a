/*
 * Holds the state that the conversation list and its row holders share: org and ticket ids,
 * config, current view type, a thread-detail cache keyed by conversation id, and the loaded
 * conversations. Only orgId, ticketId and config are written to a parcel. A restored instance
 * therefore starts with the default type, an empty cache and an empty list.
 */
package com.zoho.desk.ticket.conversation

import android.os.Parcel
import android.os.Parcelable

import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.ticket.utils.ZDCachingMap

class ZDConversationDataSource() : Parcelable {

    var orgId = ""
    var ticketId = ""
    var config = ZDConversationConfig()
    var currentType = ZDConversationView.CONVERSATION.CONVERSATION
    /**
     * The list adapter fills this when a thread is updated, keyed by the conversation id.
     */
    val mThreadContentMap: ZDCachingMap<String, ZDThreadDetail> = ZDCachingMap.newInstance()
    var conversationList = ArrayList<ZDConversation>()

    constructor(parcel: Parcel) : this() {
        // Reads must follow the order used by writeToParcel: orgId, ticketId, then config.
        orgId = parcel.readString()!!
        ticketId = parcel.readString()!!
        // The config's own class loader is needed so its creator can be found while unparcelling.
        config = (parcel.readParcelable(ZDConversationConfig::class.java.classLoader)!!)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgId)
        parcel.writeString(ticketId)
        parcel.writeParcelable(config, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDConversationDataSource> {
        override fun createFromParcel(parcel: Parcel): ZDConversationDataSource {
            return ZDConversationDataSource(parcel)
        }

        override fun newArray(size: Int): Array<ZDConversationDataSource?> {
            return arrayOfNulls(size)
        }
    }
}
