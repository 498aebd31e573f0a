/*
 * Wraps a list of audit operations, which Gson serializes under the key "operationDetails".
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep
import com.zoho.sdk.vault.db.AuditOperation

@Keep
data class AuditBody constructor(@SerializedName("operationDetails") @Expose var operations: ArrayList<AuditOperation>)
