/*
 * A Parcelable holder for the conversation page size and an optional ticket, so that both can be
 * passed between Android components. It is built with ZDBuilder, whose page size defaults to 20,
 * or with the two-argument constructor. writeToParcel and the Parcel constructor write and read
 * the fields in the same order.
 */
package com.zoho.desk.ticket.utils

import android.os.Parcel
import android.os.Parcelable

import com.zoho.desk.provider.tickets.ZDTicket

/**
 * The no-argument constructor leaves the page size at 0, unlike ZDBuilder, which defaults to 20.
 */
class ZDTicketDetailConfig() : Parcelable {
    var mConversationPageSize = 0
    var ticket: ZDTicket? = null

    /**
     * The read order, the int first and then the ticket, must match writeToParcel, or the fields
     * would be misread.
     */
    constructor(parcel: Parcel) : this() {
        mConversationPageSize = parcel.readInt()
        ticket = parcel.readParcelable(ZDTicket::class.java.classLoader)
    }

    constructor(mconversationPageLimit: Int, ticket: ZDTicket?) : this() {
        mConversationPageSize = mconversationPageLimit
        this@ZDTicketDetailConfig.ticket = ticket
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mConversationPageSize)
        parcel.writeParcelable(ticket, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<ZDTicketDetailConfig> {
        override fun createFromParcel(parcel: Parcel): ZDTicketDetailConfig {
            return ZDTicketDetailConfig(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketDetailConfig?> {
            return arrayOfNulls(size)
        }
    }

    class ZDBuilder {
        private var mConversationPageSize = 20
        private var ticket: ZDTicket? = null

        fun setConversationPageSize(conversations: Int): ZDBuilder {
            mConversationPageSize = conversations
            return this
        }

        fun setTicket(ticket: ZDTicket?): ZDBuilder {
            this.ticket = ticket
            return this
        }

        fun build(): ZDTicketDetailConfig {
            return ZDTicketDetailConfig(mConversationPageSize, ticket)
        }
    }
}
