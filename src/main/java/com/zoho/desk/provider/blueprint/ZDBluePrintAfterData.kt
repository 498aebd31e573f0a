/*
 * Groups four optional action sets, alert, customFunction, fieldUpdate and task, each a
 * ZDBluePrintActionMetaData. Any kind absent from the JSON stays null.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintAfterData {
    @SerializedName("alert")
    var alert :ZDBluePrintActionMetaData?=null
    @SerializedName("customFunction")
    var customFunction :ZDBluePrintActionMetaData?=null
    @SerializedName("fieldUpdate")
    var fieldUpdate :ZDBluePrintActionMetaData?=null
    @SerializedName("task")
    var task :ZDBluePrintActionMetaData?=null
}
