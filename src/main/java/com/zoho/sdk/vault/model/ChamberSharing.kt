/*
 * Sealed base for chamber sharing records, each identified by a chamber id, a name and a list of
 * principals. Its equals and hashCode use just those three values.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import app.security.Principal

@Keep
sealed class ChamberSharing(open val chamberId: Long, open val chamberName: String, open val personnel: List<Principal>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any ChamberSharing subclass passes this check, so instances of different subclasses with
        // the same id, name and personnel compare equal.
        if (other !is ChamberSharing) return false

        if (chamberId != other.chamberId) return false
        if (chamberName != other.chamberName) return false
        if (personnel != other.personnel) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields in the same order as equals, using multiplier 31.
        var result = chamberId.hashCode()
        result = 31 * result + chamberName.hashCode()
        result = 31 * result + personnel.hashCode()
        return result
    }
}
