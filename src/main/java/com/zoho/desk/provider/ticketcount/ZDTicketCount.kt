/*
 * Holds one count that Gson fills from the JSON key count, kept as a string that starts empty.
 */
package com.zoho.desk.provider.ticketcount

import com.google.gson.annotations.SerializedName

open class ZDTicketCount{

    @SerializedName("count")
    var count="";
}
