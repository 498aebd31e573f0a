package com.zoho.desk.provider.tickets

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for a JSON ticket response keyed by "data"; defaults to an empty list when absent.
 */
class ZDTicketsList {

    /**To store array of ticket instance*/
    @SerializedName("data")
    var data:ArrayList<ZDTicket> = arrayListOf()
}
