/*
 * Request body that sends its trash entries under the JSON key "passwords".
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateTrashRequestBody(
    @Expose
    @SerializedName("passwords")
    val trashEntries: List<TrashEntry>
)
