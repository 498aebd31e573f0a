/*
 * Gson wrapper for ticket comments listed under the JSON key data, empty by default.
 */
package com.zoho.desk.provider.comments

import com.google.gson.annotations.SerializedName
import com.zoho.desk.provider.threads.ZDTicketConversationComment

open class ZDTicketCommentsList{

    @SerializedName("data")
    var data: ArrayList<ZDTicketConversationComment> = ArrayList()
}
