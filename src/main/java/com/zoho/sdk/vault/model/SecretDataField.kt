/*
 * Models one field of a secret for Gson. The type, label, value and id fields are written and
 * read, while NAME, IS_DELETED and ISMANDATORY are only read. Reading also accepts TYPE and LABEL
 * as alternate keys. decryptedValue has no Expose annotation, so Gson skips it whenever it honours
 * Expose.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class SecretDataField(
    @Expose
    @SerializedName(value = "type", alternate = ["TYPE"])
    var type: FieldType = FieldType.TEXT,

    @Expose
    @SerializedName("value")
    var value: String = "",

    @Expose
    @SerializedName("id")
    var id: String? = null,

    @Expose
    @SerializedName(value = "colname", alternate = ["LABEL"])
    var lable: String = "",

    @Expose(serialize = false)
    @SerializedName("NAME")
    var name: String = "",

    @Expose(serialize = false)
    @SerializedName("IS_DELETED")
    var deleted: Boolean = false,

    @Expose(serialize = false)
    @SerializedName("ISMANDATORY")
    var mandatory: Boolean = false,
    var decryptedValue: String? = null
)
