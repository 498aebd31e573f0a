package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 *
 * This is the wrapper class for holding information on all the blueprints associated with a ticket. A ticket can be associated with one or more blueprints.
 *
 */
open class ZDTicketBluePrint{

    /**
     * The unique identifier of a blueprint.
     */
    @SerializedName("id")
    var id=""
    /**
     * Contains information about the blueprint transition that is applicable for the agent to initiate on a ticket.
     */
    @SerializedName("transitions")
    var transitions:List<ZDTicketTransition> = mutableListOf()
    /**
     * The name of a blueprint.
     */
    @SerializedName("name")
    var name=""
    /**
     * This indicates whether a blueprint is continuous or not.
     */
    @SerializedName("isContinuousBlueprint")
    var isContinuousBlueprint=false
    /**
     * Indicates the current state of a ticket blueprint.
     */
    @SerializedName("state")
    var state:ZDTicketBluePrintState= ZDTicketBluePrintState()
}
