/*
 * Gson model for a named field-condition group, holding an optional action, a pattern string and
 * its list of ZDConditions entries.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDFieldConditions {

    @SerializedName("actions")
    var actions: ZDActions? = null

    @SerializedName("name")
    var name: String= ""

    @SerializedName("pattern")
    var pattern: String= ""

    @SerializedName("conditions")
    var conditions: ArrayList<ZDConditions> = arrayListOf()
}
