package com.zoho.zennonix.core.remotelogging

/**
 * Keeps the app's remote logs on the device and sends them to the server; logs are kept only
 * while isEnabled.
 */
interface RemoteLogsManager {

    var isEnabled: Boolean

    /**
     * Stores one log entry, given as its JSON text.
     */
    suspend fun addLog(logJson: String)

    /**
     * Sends the stored logs.
     */
    suspend fun syncLogs()
}
