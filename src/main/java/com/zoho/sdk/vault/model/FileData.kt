/*
 * Maps one file entry from JSON, holding the encrypted data, id, name, field column, size and
 * shared flag. It can copy itself into a FileDetails.FileDataNoIsShared.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class FileData(

    @Expose
    @SerializedName("data")
    var encryptedFile: String,

    @Expose
    @SerializedName("fileId")
    var fileId: Long,

    @Expose
    @SerializedName("isShared")
    var isShared: Boolean,

    @Expose
    @SerializedName("name")
    var fileName: String,

    @Expose
    @SerializedName("column")
    var fieldName: String,

    @Expose
    @SerializedName("size")
    var fileSize: Long
) {
    /**
     * Copies every field except isShared into a new object, so serialising the result omits that
     * key.
     */
    fun asFileDataNoIsShared(): FileDetails.FileDataNoIsShared {
        return FileDetails.FileDataNoIsShared(
            encryptedFile = encryptedFile,
            fileId = fileId,
            fileName = fileName,
            fieldName = fieldName,
            fileSize = fileSize
        )
    }
}
