/*
 * Carries the typed data payload of a successful payments response, extending SyncDataConverter.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

import access.SyncDataConverter

@Keep
data class PaymentsSuccessResponse<T>(
    val data : T
) : SyncDataConverter()
