/*
 * Pairs an accessors set with criteria details. Both are nullable and stay null when their JSON
 * keys are missing.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintBefore {
    @SerializedName("accessors")
    var accessors : ZDBluePrintAccessors? =null
    @SerializedName("criteriaDetails")
    var criteriaDetails : ZDBluePrintCriteriaDetails? = null
}
