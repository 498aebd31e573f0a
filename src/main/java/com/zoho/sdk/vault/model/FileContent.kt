/*
 * Holds a file's MIME type, raw bytes and name, with equality based on the byte content.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
data class FileContent(
    val mimeType: String,
    val byteArray: ByteArray,
    val fileName: String
) {
    // Compares the byte array by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FileContent

        if (mimeType != other.mimeType) return false
        // Arrays compare by reference by default, so contentEquals is needed for two copies of the
        // same bytes to match.
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (fileName != other.fileName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mimeType.hashCode()
        // contentHashCode keeps the hash consistent with equals, so equal byte contents give the
        // same hash.
        result = 31 * result + byteArray.contentHashCode()
        result = 31 * result + fileName.hashCode()
        return result
    }
}
