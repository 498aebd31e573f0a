/*
 * Gson-bound model of one layout. Each property maps to the JSON key in its SerializedName. When a
 * key is absent, the default of false or an empty string stays in place. Times and user references
 * are kept as raw strings and are not parsed.
 */
package com.zoho.desk.provider.layouts

import com.google.gson.annotations.SerializedName

open class ZDLayouts {

    @SerializedName("isDefaultLayout")
    var isDefaultLayout : Boolean = false

    @SerializedName("modifiedTime")
    var modifiedTime : String = ""

    @SerializedName("createdBy")
    var createdBy : String = ""

    @SerializedName("departmentId")
    var departmentId : String = ""

    @SerializedName("createdTime")
    var createdTime : String = ""

    @SerializedName("modifiedBy")
    var modifiedBy : String = ""

    @SerializedName("id")
    var id : String = ""

    @SerializedName("layoutName")
    var layoutName : String = ""
}
