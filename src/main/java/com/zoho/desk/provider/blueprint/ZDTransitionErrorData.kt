package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

/**
 *
 * This holds information about invalid field updates  during a transition.
 *
 */
open class ZDTransitionErrorData {
    /**
     * Each entry names one field that failed to update, by both name and id, and carries the
     * message shown to the agent.
     */
    open class ZDInvalidFieldUpdate{
        /**
         * The name of the field that throws field errors.
         */
        @SerializedName("fieldName")
        var fieldName=""
        /**
         * The unique identifier of the field that throws field errors.
         */
        @SerializedName("fieldId")
        var fieldId=""
        /**
         * The error message to alert the agent of invalid field updates.
         */
        @SerializedName("errorMsg")
        var errorMsg =""
    }
    /**
     * A list of invalid field updates that pop up an error message for the agent.
     */
    @SerializedName("invalidFieldUpdates")
    var invalidFieldUpdates:List<ZDInvalidFieldUpdate> = mutableListOf()
}
