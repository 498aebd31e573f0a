/*
 * Defines the Gson-mapped request shapes for sharing with an outside email recipient. The
 * top-level body holds the recipient, a message, key-derivation parameters and attached file
 * records, and the nested classes model a secret's name, fields and files. @SerializedName maps
 * each Kotlin property to its JSON key, which often differs, and @Keep retains the classes for
 * reflection-based serialization.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zoho.sdk.vault.db.FileInfo

/**
 * iteration goes out as a JSON string and falls back to its default when the caller omits it, and
 * the files list serializes under the singular key "file".
 */
@Keep
data class OutsideSharingBody(
    @SerializedName("email")
    @Expose
    var email: String,
    @SerializedName("message")
    @Expose
    var message: String,
    @SerializedName("iteration")
    @Expose
    var iteration: String = "1000",
    @SerializedName("salt")
    @Expose
    var salt: String,
    @SerializedName("keyAuth")
    @Expose
    var keyAuth: String,
    @SerializedName("file")
    @Expose
    var files: ArrayList<FileInfo>
) {
    @Keep
    data class CustomData(
        @SerializedName("customcol")
        @Expose
        var secretDataColumns: ArrayList<OutsideSharingField>
    )

    /**
     * Unset numbers default to -1 and text to empty, so a default-constructed instance still
     * serializes every key.
     */
    @Keep
    data class FileToShare(
        @SerializedName("name")
        @Expose
        var name: String = "",

        @SerializedName("column")
        @Expose
        var fieldName: String = "",

        @SerializedName("size")
        @Expose
        var size: Long = -1,

        @SerializedName("secretID")
        @Expose
        var secretId: Long = -1,

        @SerializedName("data")
        @Expose
        var encryptedData: String=""
    )

    /**
     * customData here is a plain nullable string, not the CustomData class.
     */
    @Keep
    data class KeyAuth(
        @SerializedName("secretname")
        @Expose
        var name: String,

        @SerializedName("description")
        @Expose
        var description: String? = null,

        @SerializedName("notes")
        @Expose
        var notes: String? = null,

        @SerializedName("secretmultipleurl")
        @Expose
        var secretmultipleurl: ArrayList<String>?,

        @SerializedName("secretData")
        @Expose
        var secretData: String,

        @SerializedName("customData")
        @Expose
        var customData: String?
    )

    @Keep
    data class OutsideSharingField(
        @SerializedName("colname")
        @Expose
        var label: String = "",
        @SerializedName("type")
        @Expose
        var type: FieldType = FieldType.TEXT,
        @SerializedName("value")
        @Expose
        var value: String = "",
        @SerializedName("id")
        @Expose
        var customColumnId: Long? = null
    )

    /**
     * Wraps the same field list as CustomData, but under the key "secretDatacol" instead of
     * "customcol".
     */
    @Keep
    data class OutsideSharingSecretData(
        @SerializedName("secretDatacol")
        @Expose
        var secretDataColumns: ArrayList<OutsideSharingField>
    )


}
