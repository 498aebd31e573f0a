/*
 * Gson model for one condition, made of a field name, a condition string, labels and value lists.
 * Each field defaults to empty when its key is absent.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDConditions {

    @SerializedName("displayValue")
    var displayValue: ArrayList<String> = arrayListOf()

    @SerializedName("displayLabel")
    var displayLabel: String= ""

    @SerializedName("condition")
    var condition: String= ""

    @SerializedName("fieldName")
    var fieldName: String=""

    @SerializedName("value")
    var value:ArrayList<String> = arrayListOf()

}
