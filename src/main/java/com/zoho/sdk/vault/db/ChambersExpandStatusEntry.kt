/*
 * Mutable record of a chamber's expand status and hidden flag, with equality compared field by
 * field.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
open class ChambersExpandStatusEntry(
    var chamberId: Long = -1,
    var expandStatus: Int = 0,
    var isHidden: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance and a base instance never
        // compare equal.
        if (javaClass != other?.javaClass) return false

        other as ChambersExpandStatusEntry

        if (chamberId != other.chamberId) return false
        if (expandStatus != other.expandStatus) return false
        if (isHidden != other.isHidden) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal entries always hash equally.
     */
    override fun hashCode(): Int {
        var result = chamberId.hashCode()
        result = 31 * result + expandStatus
        result = 31 * result + isHidden.hashCode()
        return result
    }

}
