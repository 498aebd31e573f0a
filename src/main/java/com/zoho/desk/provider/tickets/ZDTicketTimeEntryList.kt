package com.zoho.desk.provider.tickets

import com.google.gson.annotations.SerializedName

/**
 * Wrapper for a JSON response whose time entries sit under "data"; an absent key leaves the empty
 * list.
 */
class ZDTicketTimeEntryList {

    /**To store array of  time entry instance*/
    @SerializedName("data")
    var data:ArrayList<ZDTicketTimeEntry> = arrayListOf()
}
