/*
 * Describes one field of a secret type for Gson: the exposed properties bind to upper-case JSON
 * keys, while the transient secureData and fileName are skipped under Gson's default exclusion of
 * transient fields.
 */
package com.zoho.sdk.vault.db

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import com.zoho.sdk.vault.model.FieldType
import com.zoho.sdk.vault.model.SecureData

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that reflection
 * can use.
 */
@Keep
data class SecretField(
    var secretTypeId: Long = -1L,

    var fieldIndex: Int = 0,

    @Expose @SerializedName("NAME")
    var fieldName: String = "",

    @Expose @SerializedName("LABEL")
    var label: String = "",

    @Expose @SerializedName("TYPE")
    var fieldType: FieldType = FieldType.TEXT,

    @Expose @SerializedName("IS_DELETED")
    var isDeleted: Boolean = false,

    @Expose @SerializedName("PII")
    var isPii: Boolean = false,

    @Expose @SerializedName("ISMANDATORY")
    var isMandatory: Boolean = false,

    @Transient
    var secureData: SecureData? = null,

    @Transient
    var fileName: String? = null
)
