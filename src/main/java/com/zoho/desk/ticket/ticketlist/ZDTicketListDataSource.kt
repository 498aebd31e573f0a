/*
 * Holds an organization id, a ticket list and a list config, of which only orgId is written to and
 * read from a Parcel.
 */
package com.zoho.desk.ticket.ticketlist

import android.os.Parcel
import android.os.Parcelable
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.ticket.utils.ZDTicketListConfig

class ZDTicketListDataSource() : Parcelable {

    var orgId = ""
    val ticketList=ArrayList<ZDTicket>()
    var config= ZDTicketListConfig.ZDBuilder().build()

    /**
     * Restored objects get an empty ticketList and a freshly built default config. The reads here
     * must stay in the same order as the writes in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        orgId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgId)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZDTicketListDataSource> {
        override fun createFromParcel(parcel: Parcel): ZDTicketListDataSource {
            return ZDTicketListDataSource(parcel)
        }

        override fun newArray(size: Int): Array<ZDTicketListDataSource?> {
            return arrayOfNulls(size)
        }
    }
}
