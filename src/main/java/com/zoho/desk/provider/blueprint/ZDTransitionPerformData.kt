/*
 * Gson model for a performed transition that holds the resulting state.
 */
package com.zoho.desk.provider.blueprint

import com.google.gson.annotations.SerializedName

open class ZDTransitionPerformData{
    @SerializedName("updatedState")
    var updatedState: String = ""
}
