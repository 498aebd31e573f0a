/*
 * Gson model with two strings, feedback and reply, each left empty when its key is missing.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDBluePrintTransitionActions {

    @SerializedName("feedback")
    var feedback: String = ""

    @SerializedName("reply")
    var reply: String = ""
}
