/*
 * A plain name and id pair read from JSON, used as one entry in ZDBluePrintActionMetaData.ids.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintActionData {
    @SerializedName("name")
    var name : String = ""
    @SerializedName("id")
    var id : String = ""
}
