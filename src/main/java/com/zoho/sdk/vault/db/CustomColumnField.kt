/*
 * Describes one custom column of a secret. Only id, label, fieldType and secureData carry Gson
 * annotations, mapped to the JSON keys id, colname, type and value.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2
import com.zoho.sdk.vault.model.FieldType
import com.zoho.sdk.vault.model.SecureData

@Keep
data class CustomColumnField(
    @a_2
    @c_2("id")
    var id: String = "",

    var secretId: Long = -1,

    var columnIndex: Int = -1,

    @a_2
    @c_2("colname")
    var label: String = "",

    @a_2
    @c_2("type")
    var fieldType: FieldType = FieldType.TEXT,

    @a_2
    @c_2("value")
    var secureData: SecureData = SecureData(),

    var lastModifiedTime : Long = -1,

    @Transient
    var fileName: String? = null,
) {

    /**
     * Only a FILE field yields a name, read from the decrypted value; every other type gives null.
     */
    val fileFieldName: String?
        get() = when (fieldType) {
            FieldType.FILE -> secureData.decryptedData
            else -> null
        }

    companion object {
        const val FILE_FIELD_VALUE_PREFIX = "customattrivalue_"
        const val ID_PREFIX = "custColDiv_"
        const val CUSTOM_FIELD_NAME_MAX_LENGTH = 100
    }
}
