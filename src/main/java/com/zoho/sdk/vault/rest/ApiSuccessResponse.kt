package com.zoho.sdk.vault.rest

/**
 * the response when the API call succeeds. The result can be accessed using the [data] object.
 * @param <T> The type of the object to contain the data.
 */
public data class ApiSuccessResponse<T>(val data: T, val message: String?) : ApiResponse<T>()
