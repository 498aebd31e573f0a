package vault.access

/**
 * The vault is locked: comment says why, lockTimeStamp when, and the geo-range fields carry the
 * last location check that led to it, if any.
 */
data class LockedVaultState(
    @JvmField val comment: String,
    @JvmField val lockTimeStamp: Long,
    @JvmField val geoRangeStateCode: Int?,
    @JvmField val geoRangeEventTimeStamp: Long
) : VaultState()
