/*
 * Gson-mapped record of an outside recipient's email address and completion flag.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class OutsideUser(
    @SerializedName("email")
    @Expose
    var emailId: String,
    @SerializedName("isComplete")
    @Expose
    var isComplete: Boolean
)
