/*
 * Wraps the list of file entries found under the FILEDATA key, and nests a variant of the entry
 * type that has no shared flag.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

@Keep
data class FileDetails(
    @Expose
    @SerializedName("FILEDATA")
    var files: List<FileData>
) {
    /**
     * Uses the same JSON keys as FileData without isShared, and as a plain class it has no
     * generated equals or copy.
     */
    @Keep
    class FileDataNoIsShared(

        @Expose
        @SerializedName("data")
        var encryptedFile: String,

        @Expose
        @SerializedName("fileId")
        var fileId: Long,

        @Expose
        @SerializedName("name")
        var fileName: String,

        @Expose
        @SerializedName("column")
        var fieldName: String,

        @Expose
        @SerializedName("size")
        var fileSize: Long
    )
}
