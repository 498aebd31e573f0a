package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 *
 * This is the wrapper class for holding details of a Blueprint transition and its metadata.
 *
 */
open class ZDBlueprintTransition {

    /**
     * The name of a transition.
     */
    @SerializedName("name")
    var name=""
    /**
     * The description of a transition.
     */
    @SerializedName("description")
    var description=""
    /**
     * The unique identifier of a transition.
     */
    @SerializedName("id")
    var id=""
    /**
     * Gives the percentage of completion between the 'before' and 'after' ticket states as well as information on the exact actions that should be performed during the transition.
     */
    @SerializedName("during")
    var during:List<ZDBluePrintDuring> = mutableListOf()
    /**
     * Contains the ticket's previous stage that transitions into the next ticket stage.
     */
    @SerializedName("before")
    var before:ZDBluePrintBefore?=null
    /**
     * This indicates whether a transition is common or not.
     */
    @SerializedName("isCommonTransition")
    var isCommonTransition=false
    /**
     * Contains the information on the stages to be updated to the field during the transition.
     */
    @SerializedName("after")
    var after:ZDBluePrintAfterData?=null
    /**
     * This indicates whether a transition type is automatic or not.
     */
    @SerializedName("isAutoTransition")
    var isAutoTransition=false
    /**
     * Contains the required information of the ticket's previous stages that transition into the next stage.
     */
    @SerializedName("commonStates")
    var commonStates:MutableList<String>? = mutableListOf()
    /**
     * Contains the information of the field update that needs to be performed with all the taxonomy and multiselect transitions.
     */
    @SerializedName("autoTransitionActions")
    var autoTransitionActions:ZDBluePrintTransitionActions?=null
}
