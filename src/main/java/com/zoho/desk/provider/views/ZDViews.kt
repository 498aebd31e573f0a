/*
 * Holds one view entry that Gson fills from JSON; fields keep their empty or false defaults when
 * keys are missing.
 */
package com.zoho.desk.provider.views

import com.google.gson.annotations.SerializedName

open class ZDViews {

    @SerializedName("isCustomView")
    var isCustomView:Boolean = false
    @SerializedName("id")
    var id:String = ""
    @SerializedName("name")
    var name:String= ""
    @SerializedName("displayLabel")
    var displayLabel:String= ""

}
