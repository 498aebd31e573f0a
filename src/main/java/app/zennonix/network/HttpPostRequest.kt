/*
 * Sends one POST request described by an HttpRequest and turns the outcome into an UpdateResult.
 * The url, headers, optional text body and optional file part are read first. The connection then
 * gets its method, timeouts and headers, the body and the multipart file are written, and the
 * reply is read as UTF-8 text whatever the status. Handshake, host, timeout and connect errors
 * give a result marked UNKNOWN_HOST, any other exception gives UNKNOWN_FAILURE, and the finally
 * block disconnects any connection that was opened.
 */
package app.zennonix.network

import helpers.CacheHelper
import java.net.HttpURLConnection
import java.net.URL
import app.zennonix.network.FilePart
import app.zennonix.network.UpdateResult

class HttpPostRequest(
    private val request: HttpRequest,
    private val shortTimeout: Boolean,
) {
    suspend fun send(): UpdateResult {
        var connection: HttpURLConnection? = null
        return try {
            val requestUrl = request.url
            val headers = request.headers
            val body = request.body
            val filePart = request.part

            requestUrl.toString()
            CacheHelper.logDebug()
            CacheHelper.logDebug()
            headers?.forEach { h ->
                h.key.toString()
                h.value.toString()
                CacheHelper.logDebug()
            }
            body?.let {
                CacheHelper.logDebug()
                CacheHelper.logDebug()
            }
            filePart?.let {
                CacheHelper.logDebug()
            }

            // With no analytics server address set there is no url: reported as an unreachable host.
            connection = (requestUrl ?: throw java.net.UnknownHostException()).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"

            // A short timeout allows 500 ms for both connect and read, otherwise 10000 ms each;
            // exceeding either raises SocketTimeoutException and so ends in the UNKNOWN_HOST
            // result.
            if (shortTimeout) {
                connection.readTimeout = 500
                connection.connectTimeout = 500
            } else {
                connection.readTimeout = 10000
                connection.connectTimeout = 10000
            }

            headers?.forEach { h ->
                connection.setRequestProperty(h.key, h.value)
            }

            // The body is written as UTF-8 through an 8192-character buffer; closing the writer
            // through use flushes it into the connection's output stream.
            body?.let { b ->
                connection.doOutput = true
                java.io.BufferedWriter(
                    java.io.OutputStreamWriter(connection.outputStream, Charsets.UTF_8),
                    8192,
                ).use { out ->
                    out.write(b)
                }
            }

            // The file is sent as one multipart/form-data part: boundary line, Content-Disposition
            // line, blank line, the whole file read into memory at once, then the closing boundary
            // with two trailing hyphens.
            filePart?.let { file ->
                connection.doOutput = true

                val boundary = "******"

                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                connection.outputStream.use {
                    val lineFeed = "\r\n"
                    val twoHyphens = "--"

                    it.write((twoHyphens + boundary).toByteArray(Charsets.UTF_8))
                    it.write(lineFeed.toByteArray(Charsets.UTF_8))
                    it.write("Content-Disposition: form-data; name=\"${file.name}\";filename=\"${file.fileName}\"$lineFeed".toByteArray(Charsets.UTF_8))
                    it.write(lineFeed.toByteArray(Charsets.UTF_8))

                    val inputBytes = java.io.FileInputStream(file.file).use { fileInputStream -> fileInputStream.readBytes() }

                    it.write(inputBytes)
                    it.write(lineFeed.toByteArray())
                    it.write((twoHyphens + boundary + twoHyphens + lineFeed).toByteArray(Charsets.UTF_8))
                }
            }

            connection.connect()

            // Only 2xx statuses read inputStream; every other status is read from errorStream.
            val response =
                if (connection.responseCode in 200..299) {
                    connection.inputStream.readBytes().toString(Charsets.UTF_8)
                } else {
                    connection.errorStream.readBytes().toString(Charsets.UTF_8)
                }
            CacheHelper.logDebug()
            CacheHelper.logDebug()
            // Only the catch branches set success and status; a non-2xx reply still returns here
            // with the error body and those fields untouched.
            UpdateResult(response)
        } catch (e: Exception) {
            CacheHelper.logDebug()
            // All four of these exception types are reported as UNKNOWN_HOST, not just a missing
            // or unresolved host.
            if (e is javax.net.ssl.SSLHandshakeException
                || e is java.net.UnknownHostException
                || e is java.net.SocketTimeoutException
                || e is java.net.ConnectException
            ) {
                connection?.disconnect()
                UpdateResult(null).also {
                    it.success = false
                    it.status = FailureReason.UNKNOWN_HOST
                }
            } else {
                // Any other exception, for example a FileNotFoundException while the file part is
                // read, gives UNKNOWN_FAILURE.
                CacheHelper.logDebug()
                UpdateResult(null).also {
                    it.success = false
                    it.status = FailureReason.UNKNOWN_FAILURE
                }
            }
        } finally {
            connection?.disconnect()
        }
    }
}
