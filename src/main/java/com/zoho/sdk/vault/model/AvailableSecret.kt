/*
 * Pairs a secret id with its last modified time under Gson keys; the time defaults to -1 when not
 * given.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class AvailableSecret constructor(
    @SerializedName("secretid") @Expose var secretId: Long,
    @SerializedName("lastmodifiedtime") @Expose var lastModifiedTime: Long = -1
) {

}
