package com.zoho.zennonix.core.migration

/**
 * Reads what the analytics SDK's older version left on the device, so the device and user it
 * registered carry over, and deletes it once read.
 */
interface ZennonixMigration {

    suspend fun delete()

    /**
     * The old device's uuid and device id, or null when there is nothing to carry over.
     */
    suspend fun getCurrentUuidVsDeviceIdPair(): Pair<String, String>?

    /**
     * The old user id, device id and tracking state, or null when there is no such user.
     */
    suspend fun getUserIdAndTrackingState(): Triple<String?, String?, Int>?
}
