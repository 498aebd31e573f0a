/*
 * Holds one Gson-read record with an action id, an optional message and other-actions text, and a
 * nested FieldUpdates object. That nested object ties a field id and an error message to a
 * criteria object.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintDuring {

    @SerializedName("actionId")
    var actionId: String = ""
    @SerializedName("message")
    var message: String? = null

    @SerializedName("fieldUpdates")
    var fieldUpdates: FieldUpdates? = null


    @SerializedName("otherActions")
    var otherActions: String? = null

    open class FieldUpdates {
        @SerializedName("criteria")
        var criteria: ZDBluePrintCriteria? = null

        @SerializedName("fieldId")
        var fieldId: String = ""

        @SerializedName("errorMsg")
        var errorMsg: String = ""
    }
}
