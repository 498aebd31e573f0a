/*
 * Describes one file to attach, pairing local source details (path, content URI, MIME type) with
 * the name, column and size fields marked for JSON. The file at filePath is read whole and turned
 * into a base64 data URI. encryptedFile is a separate JSON field under "data" that nothing here
 * sets.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import android.util.Base64
import android.webkit.MimeTypeMap
import androidx.annotation.Keep
import java.io.File
import java.nio.charset.StandardCharsets

@Keep
data class NewFileInfo(
    val fileId : Long = -1,
    var filePath : String? = null,
    val fileContentURI : String?,
    val fileMimeType : String,

    @SerializedName("name")
    @Expose
    var fileName : String,

    @SerializedName("column")
    @Expose
    val fieldName : String,

    @SerializedName("size")
    @Expose
    var fileSize : Long,

    ) {

    /**
     * Starts as an empty string rather than null, so it still has a value when serialized if no
     * caller assigns it.
     */
    @SerializedName("data")
    @Expose
    var encryptedFile : String = ""

    /**
     * Reads the whole file into memory. It returns null only when filePath is null; a missing or
     * unreadable file throws instead.
     */
    private fun getFileByteArray(): ByteArray? {
        filePath?.let{
            val file = File(it)
            return file.readBytes()
        } ?: return null
    }

    /**
     * Base64.DEFAULT wraps its output with newlines, so they are removed to keep the data URI on
     * one line, for example "data:image/png;base64,iVBOR...".
     */
    fun getFileAsBase64EncodedString(): String? {
        return this.getFileByteArray()?.let{
            "data:$fileMimeType;base64,"
                .plus(Base64.encode(it, Base64.DEFAULT).toString(StandardCharsets.UTF_8).replace("\n" , ""))
        }
    }

    /**
     * Takes the last path segment, then the text after its last dot: "docs/report.final.pdf" gives
     * "pdf", and "README" gives "".
     */
    fun getFileExtension(): String{
        return fileName.substringAfterLast('/').substringAfterLast('.', "")
    }

    companion object{
        private const val FILE_ENCODING_SCHEME = "base64"
    }
}
