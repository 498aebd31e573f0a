package com.zoho.zennonix.core.device

import com.zoho.zennonix.core.network.ZennonixResponse
import kotlinx.coroutines.Deferred

/**
 * Keeps this device's row (its state and the ids the server gave it) and registers it with the
 * server.
 */
interface ZennonixDeviceManager {

    /**
     * Row id of the current device, -1 until initializeAsync has found or stored it.
     */
    val currentDeviceRowId: Int

    /**
     * Finds or stores the current device row and syncs it; true when the device is in sync.
     */
    fun initializeAsync(): Deferred<Boolean>

    suspend fun getCurrentDeviceInfo(): ZennonixDeviceInfo?

    suspend fun getDeviceInfoWithId(id: Int): ZennonixDeviceInfo?

    /**
     * Registers or updates the device of this row with the server, retrying as the sync allows.
     */
    suspend fun syncDeviceWithRetry(deviceRowId: Int): ZennonixResponse
}
