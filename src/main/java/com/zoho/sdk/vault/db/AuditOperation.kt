/*
 * A Gson-mapped record of one audited operation on a named item: its type and scope, an optional
 * reason and remarks, and a timestamp.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.AuditScope
import com.zoho.sdk.vault.model.AuditType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The timestamp defaults to epoch milliseconds taken when the object is constructed, so it
 * reflects build time unless a value is passed in.
 */
@Keep
data class AuditOperation(
    @Expose
    @SerializedName("operatedOnId")
    val operatedOnId: Long,
    @Expose
    @SerializedName("operatedOnName")
    val operatedOnName: String,
    @Expose
    @SerializedName("operationType")
    val operationType: AuditType,
    @Expose
    @SerializedName("reason")
    val reason: String? = null,
    @Expose
    @SerializedName("remarks")
    val remarks: String? = null,
    @Expose
    @SerializedName("scope")
    val scope: AuditScope,
    @Expose
    @SerializedName("timestamp")
    val timeStamp: Long = Date().time
) {
}
