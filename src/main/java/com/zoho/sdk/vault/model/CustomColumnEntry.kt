/*
 * Wraps the custom column fields carried under the JSON key customcol so Gson can map that object.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.CustomColumnField

@Keep
data class CustomColumnEntry(
    @Expose @SerializedName("customcol") var customColumns: ArrayList<CustomColumnField>
)
