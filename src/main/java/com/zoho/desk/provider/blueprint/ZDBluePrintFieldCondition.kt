/*
 * Gson model for one field condition: a condition string for a named field, with module and type
 * details, a translated label, and two string lists, value and displayValue.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintFieldCondition {
    @SerializedName("condition")
    var condition: String = ""
    @SerializedName("fieldName")
    var fieldName: String = ""
    /**
     * These nullable strings start empty rather than null, so callers have to handle both the
     * empty and the null case.
     */
    @SerializedName("fieldModule")
    var fieldModule: String? = ""
    @SerializedName("module")
    var module: String? = ""
    @SerializedName("value")
    var value: List<String> = ArrayList()
    @SerializedName("fieldType")
    var fieldType: String? = ""

    @SerializedName("i18nLabel")
    var i18nLabel: String? = ""

    @SerializedName("displayValue")
    var displayValue: List<String> = ArrayList()
}
