/*
 * Ties an actionId to its list of name and id entries. ZDBluePrintAfterData holds one of these for
 * each of its four action kinds.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class ZDBluePrintActionMetaData {
    @SerializedName("ids")
    var ids : List<ZDBluePrintActionData> = ArrayList()
    @SerializedName("actionId")
    var actionId : String = ""
}
