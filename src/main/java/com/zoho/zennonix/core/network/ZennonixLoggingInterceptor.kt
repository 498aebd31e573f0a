/*
 * Logs each outgoing HTTP request and its response to Logcat under the tag "Zennonix Network
 * Call", but only while the app's show-log setting is on. When the setting is on, it logs the
 * request line, then the headers one per line, then the request body and an end marker, before
 * passing the request down the chain. After the response returns, it buffers the response body and
 * logs a copy of it.
 */
package com.zoho.zennonix.core.network

import android.util.Log
import com.zoho.zennonix.core.getShowLogState
import com.zoho.zennonix.core.di.ZennonixCoreGraph
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

class ZennonixLoggingInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // With logging switched off, the request passes through unchanged and nothing is logged.
        if (!getShowLogState(ZennonixCoreGraph.appContext)) {
            return chain.proceed(chain.request())
        }

        val request: Request = chain.request()
        val connection = chain.connection()
        val requestBody = request.body

        try {
            // The line reads as arrow, method, URL, then the protocol only when a connection
            // exists, for example "--> POST <url> h2 (42-byte body)".
            var requestStartMessage =
                "--> " + request.method + ' ' + request.url + (if (connection != null) " " + connection.protocol() else "")
            if (requestBody != null) {
                requestStartMessage += " (" + requestBody.contentLength() + "-byte body)"
            }
            Log.d("Zennonix Network Call", requestStartMessage)

            val headers = request.headers
            run {
                var i = 0
                val count = headers.size
                while (i < count) {
                    Log.d(
                        "Zennonix Network Call",
                        headers.name(i) + " : " + headers.value(i)
                    )
                    ++i
                }
            }

            if (requestBody == null) {
                Log.d(
                    "Zennonix Network Call",
                    "---> REQUEST END " + request.method
                )
            } else {
                // The body is written into a separate Buffer just to turn it into text for the
                // log.
                val buffer = Buffer()
                requestBody.writeTo(buffer)

                val contentType = requestBody.contentType()
                // Falls back to UTF-8 when there is no content type or it names no charset.
                val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

                val requestBodyStr = "Body: \n " + buffer.readString(charset)

                Log.d("Zennonix Network Call", requestBodyStr)
                Log.d(
                    "Zennonix Network Call",
                    "---> REQUEST END " + request.method
                )
            }
        } catch (e: Exception) {
            //do nothing
        }

        // A failure in the chain is printed and rethrown, so the caller still sees the same
        // exception.
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }

        try {
            val responseBody = response.body!!

            val source = responseBody.source()
            // Asking for Long.MAX_VALUE bytes loads the whole body into the source's buffer;
            // reading from a clone below leaves that buffer intact for the caller.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer = source.buffer

            val contentType = responseBody.contentType()
            val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // A length of -1 means the length is unknown, so such bodies are still logged; only a
            // declared length of zero is skipped.
            if (responseBody.contentLength() != 0L) {
                Log.d("Zennonix Network Call", buffer.clone().readString(charset))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }
}
