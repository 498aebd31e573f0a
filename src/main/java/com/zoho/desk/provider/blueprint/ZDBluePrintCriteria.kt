/*
 * Holds a list of field conditions along with a pattern string. Both default to empty values when
 * absent from the JSON.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDBluePrintCriteria {
    @SerializedName("fieldConditions")
    var fieldConditions : List<ZDBluePrintFieldCondition> = ArrayList()
    @SerializedName("pattern")
    var pattern : String = ""
}
