/*
 * Gson model for one link between two states. It holds both end states, which are null when
 * missing, and the transitions tied to that link.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBlueprintConnection {

    @SerializedName("fromState")
    var fromState: ZDBlueprintTransitionState? = null

    @SerializedName("toState")
    var toState: ZDBlueprintTransitionState? = null

    @SerializedName("transitions")
    var transitions: List<ZDBlueprintTransitionMetaData> = ArrayList()
}
