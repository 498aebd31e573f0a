/*
 * Holds metadata for one stored file as a plain data holder, with Gson mapping the annotated
 * properties to JSON keys such as "expirydate".
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class FileInfo(
    var secretId: Long = -1,
    @Expose @SerializedName("fileId") var fileId: Long = -1,
    @Expose @SerializedName("name") var fileName: String = "",
    @Expose @SerializedName("size") var fileSize: Long = -1,
    @Expose @SerializedName("expirydate") var expiryDate: String = "",
    @Expose @SerializedName("column") var fieldName: String = "",
    var encryptedFile: String? = null,
    var lastModifiedTime : Long = -1L

)
