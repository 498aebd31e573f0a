/*
 * Describes a secret type whose fields Gson maps from JSON keys such as SECRETTYPEID and FIELDS,
 * with a list of SecretField entries.
 */
package com.zoho.sdk.vault.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

/**
 * Because every parameter has a default, absent JSON keys leave id -1, an empty name, false flags
 * and no fields.
 */
@Keep
data class SecretType(
    @Expose
    @SerializedName("SECRETTYPEID")
    var id: Long = -1,
    @Expose
    @SerializedName("NAME")
    var name: String = "",
    @Expose
    @SerializedName("STATUS")
    var isEnabled: Boolean = false,
    @Expose
    @SerializedName("IS_INTERNAL")
    var isInternal: Boolean = false,
    @Expose
    @SerializedName("FIELDS")
    var fields: ArrayList<SecretField> = arrayListOf())
