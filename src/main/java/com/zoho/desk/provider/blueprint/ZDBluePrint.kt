/*
 * Top-level blueprint model that Gson fills from JSON by the @SerializedName keys. It links chart
 * data, criteria, states, transitions and connections, each held in its own model class. Because
 * the class has a no-arg constructor, keys missing from the JSON leave the defaults shown here:
 * empty strings, false, 0, null or empty lists.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDBluePrint {
    @SerializedName("active")
    var active : Boolean = false
    @SerializedName("chartData")
    var chartData : ZDBlueprintChartData? = null
    @SerializedName("criteria")
    var criteria : ZDBluePrintCriteria? = null
    @SerializedName("orderNumber")
    var orderNumber : Int = 0
    @SerializedName("module")
    var module : String = ""
    @SerializedName("departmentId")
    var departmentId : String = ""
    @SerializedName("description")
    var description : String = ""
    @SerializedName("transitions")
    var transitions : List<ZDBlueprintTransition> = ArrayList()
    @SerializedName("type")
    var type : String = ""
    @SerializedName("layoutId")
    var layoutId : String = ""
    @SerializedName("states")
    var states : List<ZDBluePrintState> = ArrayList()

    @SerializedName("createdBy")
    var createdBy : String = ""
    @SerializedName("name")
    var name : String = ""
    @SerializedName("modifiedBy")
    var modifiedBy : String = ""
    @SerializedName("id")
    var id : String = ""
    /**
     * Both millisecond timestamps are kept as strings, so callers must parse them before comparing
     * or formatting times.
     */
    @SerializedName("modifiedTimeInMillis")
    var modifiedTimeInMillis : String = ""
    @SerializedName("connections")
    var connections : List<ZDBlueprintConnection> = ArrayList()
    @SerializedName("createdTimeInMillis")
    var createdTimeInMillis : String = ""
    @SerializedName("fieldId")
    var fieldId : String = ""

}
