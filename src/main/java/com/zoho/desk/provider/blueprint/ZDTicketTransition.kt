package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 *
 * Contains information about the blueprint transition that is applicable for the agent to initiate on a ticket.
 *
 */
open class ZDTicketTransition {
    /**
     * The unique identifier of the blueprint transition.
     */
    @SerializedName("id")
    var id=""
    /**
     * Indicates whether the transition's criteria are satisfied or not.
     */
    @SerializedName("isCriteriaSatisfied")
    var isCriteriaSatisfied=false
    /**
     * This indicates whether a transition type is automatic or not.
     */
    @SerializedName("isAutoTransition")
    var isAutoTransition=false
    /**
     * Contains information on the next state of the ticket.
     */
    @SerializedName("toState")
    var toState=""
    /**
     * Contains information on the ticket's previous state.
     */
    @SerializedName("fromState")
    var fromState=""
    /**
     * A verification of whether the associated agent or department can perform the transition.
     */
    @SerializedName("canUserPerformTransition")
    var canUserPerformTransition=false

    /**
     * If there are any conditions that need to be fulfilled by an agent in order to perform the transition. Those conditions will be specified here.
     */
    @SerializedName("criteria")
    var criteria:ZDBluePrintCriteria?=null
    /**
     * Contains information about the owners, such as an agent or department, who can initiate the transition.
     */
    @SerializedName("owners")
    var owners:List<ZDBluePrintOwners> = mutableListOf()
    /**
     * The name of the transition.
     */
    @SerializedName("name")
    var name =""


}
