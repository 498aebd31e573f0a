package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName

/**
 * ZDTicketsContact gives information about the contact who created the ticket.
 */
open class ZDTicketsContact {

    /**
     * id is the unique identity of the particular contact who created the ticket.
     */
    @SerializedName("id")
    var id: String = ""
    /**
     * firstName of the contact who created the ticket.
     */
    @SerializedName("firstName")
    var firstName: String? = null
    /**
     * lastName of the contact who created the ticket.
     */
    @SerializedName("lastName")
    var lastName: String = ""

}
