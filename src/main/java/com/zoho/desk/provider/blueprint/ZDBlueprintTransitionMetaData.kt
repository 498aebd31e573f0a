package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 *
 * Gives the related metadata about the ticket blueprint.
 *
 */
open class ZDBlueprintTransitionMetaData{

    /**
     * The unique identifier of the ticket blueprint transition.
     */
    @SerializedName("id")
    var id=""
    /**
     * The name of the ticket blueprint transition.
     */
    @SerializedName("name")
    var name =""
}
