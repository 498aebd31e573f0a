package com.zoho.desk.provider.uploads

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * Multipart body of an uploaded file that tells the listener how much of it has been written.
 */
class ZDProgressRequestBody(private val file: File, private val listener: UploadCallbacks) : RequestBody() {

    /**
     * Told the share of the file written so far, in percent.
     */
    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
    }

    override fun contentType(): MediaType? = "multipart/form-data".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                listener.onProgressUpdate(if (fileLength > 0) (100 * uploaded / fileLength).toInt() else 100)
                read = input.read(buffer)
            }
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
