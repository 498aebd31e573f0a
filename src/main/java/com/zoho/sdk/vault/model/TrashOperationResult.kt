/*
 * Result of a trash operation, splitting password ids into processed and unprocessed; both default
 * to empty.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import vault.access.TrashOperation

@Keep
data class TrashOperationResult(
    val trashOperation: TrashOperation,
    val processedPasswordIds: List<Long> = listOf(),
    val unprocessedPasswordIds: List<Long> = listOf(),
)
