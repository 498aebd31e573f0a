/*
 * Gson model for a rule action whose alert text defaults to empty.
 */
package com.zoho.desksdk.validationrules

import com.google.gson.annotations.SerializedName

open class ZDActions {

    @SerializedName("alert")
    var alert: String = ""

}
