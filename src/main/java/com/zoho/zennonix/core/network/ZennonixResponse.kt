/*
 * Turns a raw JSON reply body into a success flag, a StatusCodes value and a data object, all
 * decided once in the initializer. A reply counts as success only when its "result" is "success".
 * A "failure" reply is classified by its "error_code". A missing body, malformed JSON or any other
 * result ends as UNKNOWN_FAILURE. The fields stay mutable so the companion factories can build
 * body-less responses and then overwrite them.
 */
package com.zoho.zennonix.core.network

import org.json.JSONObject

class ZennonixResponse(private val rawResponse: String? = null) {
    enum class StatusCodes {
        NONE,
        SUCCESS,
        UNKNOWN_HOST,
        UNKNOWN_FAILURE,
        URL_THROTTLING_ERROR,
        SESSION_TOKEN_EXPIRED,
        REFRESH_TOKEN_EXPIRED,
        INVALID_UUID,
        INVALID_DATA
    }

    var isSuccess: Boolean = false
    /**
     * NONE never survives construction, because every branch of init, the catch included, assigns
     * a code.
     */
    var statusCode: StatusCodes = StatusCodes.NONE
    /**
     * Stays empty unless the reply is a success carrying a "data" object; a success with no data,
     * or with non-object data, keeps an empty object.
     */
    var dataJson: JSONObject = JSONObject()

    /** The response's data object as read by the token steps; null when there was no body. */
    val responseJson: JSONObject?
        get() = rawResponse?.let { dataJson }

    init {
        try {
            if (rawResponse != null) {
                val jsonResponse = JSONObject(rawResponse)
                // optString yields an empty string when "result" is absent, which falls through to
                // the else branch.
                when (jsonResponse.optString("result")) {
                    "success" -> {
                        isSuccess = true
                        statusCode = StatusCodes.SUCCESS
                        dataJson = jsonResponse.optJSONObject("data") ?: JSONObject()
                    }

                    "failure" -> {
                        isSuccess = false
                        // Unlisted or missing error codes map to UNKNOWN_FAILURE, and
                        // "INVALID_TOKEN" becomes REFRESH_TOKEN_EXPIRED.
                        statusCode = when (jsonResponse.optString("error_code")) {
                            "INVALID_DATA" -> StatusCodes.INVALID_DATA
                            "INVALID_UUID" -> StatusCodes.INVALID_UUID
                            "INVALID_TOKEN" -> StatusCodes.REFRESH_TOKEN_EXPIRED
                            "URL_ROLLING_THROTTLES_LIMIT_EXCEEDED" -> StatusCodes.URL_THROTTLING_ERROR
                            "SESSION_TOKEN_EXPIRED" -> StatusCodes.SESSION_TOKEN_EXPIRED
                            else -> StatusCodes.UNKNOWN_FAILURE
                        }
                    }

                    else -> {
                        isSuccess = false
                        statusCode = StatusCodes.UNKNOWN_FAILURE
                    }
                }
            } else {
                isSuccess = false
                statusCode = StatusCodes.UNKNOWN_FAILURE
            }

        } catch (e: Exception) {
            isSuccess = false
            statusCode = StatusCodes.UNKNOWN_FAILURE
        }
    }

    internal companion object {
        /**
         * Each factory passes no body, so init first sets UNKNOWN_FAILURE and the factory then
         * overwrites it; responseJson stays null for these responses.
         */
        fun dummySuccessResponse(): ZennonixResponse {
            val response = ZennonixResponse()
            response.isSuccess = true
            response.statusCode = StatusCodes.SUCCESS
            return response
        }

        fun apiFailureResponse(): ZennonixResponse {
            val response = ZennonixResponse()
            response.isSuccess = false
            response.statusCode = StatusCodes.UNKNOWN_FAILURE
            return response
        }

        fun unknownHostResponse(): ZennonixResponse {
            val response = ZennonixResponse()
            response.isSuccess = false
            response.statusCode = StatusCodes.UNKNOWN_HOST
            return response
        }
    }

}
