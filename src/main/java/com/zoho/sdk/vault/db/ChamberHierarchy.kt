/*
 * Immutable record linking a chamber to its parent chamber and levelDiff.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class ChamberHierarchy(
    val chamberId: Long,
    val parentChamberId: Long,
    val levelDiff: Int
)
