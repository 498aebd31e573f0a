/*
 * Carries the message of a failed payments response, extending SyncDataConverter.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

import access.SyncDataConverter

@Keep
data class PaymentsFailureResponse<T> (
    val message: String
        ): SyncDataConverter()
