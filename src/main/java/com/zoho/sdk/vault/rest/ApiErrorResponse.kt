package com.zoho.sdk.vault.rest

import errors.VaultError

/**
 * the response when an error occurs/exception is thrown while making the API. call. The details can be accessed using the [vaultResponseException] object.
 * @param <T> The type of the object to contain the data.
 */
public data class ApiErrorResponse<T>(val vaultResponseException: VaultError) : ApiResponse<T>()
