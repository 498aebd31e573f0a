/*
 * Gson model for one blueprint state with a name, id and type, a minutes count with a
 * business-hours id, and its escalations. The escalations list is empty when the key is missing.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintState{
    @SerializedName("name")
    var name: String = ""
    @SerializedName("timeInMins")
    var timeInMins: Int = 0
    @SerializedName("id")
    var id: String = ""
    @SerializedName("businessHrId")
    var businessHrId: String = ""
    @SerializedName("escalations")
    var escalations: List<ZDBluePrintEscalation>  = ArrayList()

    @SerializedName("type")
    var type: String = ""
}
