package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 *
 * This holds the state of metadata of a blueprint in a ticket.
 *
 */
open class ZDBlueprintTransitionState {
    /**
     * The name of a blueprint state in a ticket.
     */
    @SerializedName("name")
    var name=""
    /**
     * The unique identifier of a blueprint state in a ticket.
     */
    @SerializedName("id")
    var id=""
}
