/*
 * Wraps the outcome of an API call as either a success carrying data and an optional message, or
 * an error carrying a VaultError. The helpers retype errors, transform success data, and chain
 * calls so that an error skips every later step.
 */
package com.zoho.sdk.vault.rest

import androidx.annotation.Keep
import errors.VaultError

@Keep
sealed class ApiResponse<T> {
    companion object {
        /**
         * Only the type parameter changes; the same VaultError object is carried into the new
         * response.
         */
        public fun <T, R> ApiErrorResponse<R>.apiErrorResponse(): ApiErrorResponse<T> {
            return ApiErrorResponse(vaultResponseException = this.vaultResponseException)
        }

        public fun <T> createError(vaultResponseException: VaultError): ApiErrorResponse<T> {
            return ApiErrorResponse(vaultResponseException = vaultResponseException)
        }

        /**
         * The message defaults to the source's message, so a transform keeps it unless a new one
         * is passed.
         */
        public fun <R, T> ApiSuccessResponse<T>.apiSuccessResponse(message: String? = this.message, transformation: (T) -> R): ApiSuccessResponse<R> {
            return ApiSuccessResponse(data = transformation(this.data), message = message)
        }

        public fun <T> createSuccess(response: T, message: String?): ApiSuccessResponse<T>{
            return ApiSuccessResponse(response, message)
        }

        /**
         * Example: ApiSuccessResponse(5, "ok").map { it * 2 } gives ApiSuccessResponse(10, "ok"),
         * while an error is passed on unchanged.
         */
        public fun <T, V> ApiResponse<T>.map(transformation: (T) -> V): ApiResponse<V> {
            return this.switchMap {
                it.apiSuccessResponse(transformation = transformation)
            }
        }

        /**
         * The when needs no else branch because ApiResponse is sealed, so these are its only two
         * cases.
         */
        public fun <T, V> ApiResponse<T>.switchMap(transformation: (ApiSuccessResponse<T>) -> ApiResponse<V>): ApiResponse<V> {
            return when(this) {
                is ApiSuccessResponse -> transformation(this)
                is ApiErrorResponse -> this.apiErrorResponse<V, T>()
            }
        }
    }

}
