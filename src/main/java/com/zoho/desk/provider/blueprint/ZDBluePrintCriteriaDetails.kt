/*
 * Links a ZDBluePrintCriteria to an actionId. criteria stays null if the JSON has no criteria key.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintCriteriaDetails {
    @SerializedName("criteria")
    var criteria : ZDBluePrintCriteria? = null
    @SerializedName("actionId")
    var actionId : String = ""
}
