/*
 * Gson model for a blueprint's chart layout: connection entries, per-state positions and a canvas
 * position. ConnectionDetail and StateDetail are the element types of the two lists.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBlueprintChartData {
    @SerializedName("connectionDetails")
    var connectionDetails: List<ConnectionDetail> = ArrayList()

    @SerializedName("stateDetails")
    var stateDetails: List<StateDetail> = ArrayList()

    /**
     * Positions start null, so callers must handle a missing canvasPosition here and a missing
     * position in StateDetail.
     */
    @SerializedName("canvasPosition")
    var canvasPosition: ZDPosition? = null

    open class ConnectionDetail {
        /**
         * fromToUuids is kept as one string, and this class does no splitting of it.
         */
        @SerializedName("fromToUuids")
        var fromToUuids: String = ""

        @SerializedName("isAuto")
        var isAuto: Boolean = false

        @SerializedName("connectionName")
        var connectionName: String = ""

        @SerializedName("isCommTrans")
        var isCommTrans: Boolean = false

        @SerializedName("transName")
        var transName: String = ""

        @SerializedName("usedStates")
        var usedStates: List<String> = ArrayList()
    }

    open class StateDetail {
        @SerializedName("stateName")
        var stateName: String = ""

        @SerializedName("position")
        var position: ZDPosition? = null
    }
}
