package com.zoho.desk.provider.tasks

import com.google.gson.annotations.SerializedName

/**
 * ZDTaskTicketsDetail provide some basic information of the ticket such as id and ticket number.
 */
open class ZDTaskTicketsDetail {

    /**
     * id is the unique identity of the related ticket.
     */
    @SerializedName("id")
    var id: String = ""
    /**
     * ticketNumber is the id which was generated at the creation of the ticket.
     */
    @SerializedName("ticketNumber")
    var ticketNumber: String = ""
    /**
     * contact gives information about the contact who created the ticket.
     * contact contains the last name and first name of the person who created the ticket.
     */
    @SerializedName("contact")
    var contact: ZDTicketsContact? = null

}
