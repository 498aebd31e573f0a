package vault.access

/**
 * A lock has started but not finished, e.g. while a geo-range check is still running.
 */
data class LockingInProgressVaultState(
    @JvmField val comment: String,
    @JvmField val geoRangeStateCode: Int?,
    @JvmField val geoRangeEventTimeStamp: Long
) : VaultState()
