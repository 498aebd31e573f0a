/*
 * Gson request body that serialises the chamber id list under the JSON key "chamberids".
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class ChamberBulkDeleteBody(
        @Expose
        @SerializedName("chamberids")
        val chamberIds: List<String>
)
