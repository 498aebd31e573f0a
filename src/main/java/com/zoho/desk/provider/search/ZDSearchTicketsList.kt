/*
 * Ticket search results: data holds matched tickets, and count defaults to zero when absent.
 */
package com.zoho.desk.provider.search

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.tickets.ZDTicketDetail

open class ZDSearchTicketsList {
    @SerializedName("data")
    var data: ArrayList<ZDTicketDetail> = ArrayList()

    @SerializedName("count")
    var count: Int = 0
}
