package com.zoho.zennonix.core.remotelogging

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.zoho.zennonix.core.device.ZennonixDeviceManager
import com.zoho.zennonix.core.device.ZennonixDeviceTrackingState
import com.zoho.zennonix.core.getCurrentTime
import com.zoho.zennonix.core.network.ZennonixNetwork
import com.zoho.zennonix.core.network.ZennonixResponse
import com.zoho.zennonix.core.user.ZennonixUserManager
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONArray
import org.json.JSONObject

/**
 * Mutex used to :
 * - sync log file
 * - add Logs
 *
 * Unsynced logs are stored in files under the cache directory.
 * */

internal class RemoteLogsManagerImpl(
    val context: Context,
    private val preferences: SharedPreferences,
    private val deviceManager: ZennonixDeviceManager,
    private val userManager: ZennonixUserManager,
    private val deviceTrackingState: ZennonixDeviceTrackingState,
    private val network: ZennonixNetwork
) : RemoteLogsManager {

    private val logMutex = Mutex()
    private val syncLogsMutex = Mutex()

    private val logsDir = File(context.cacheDir, "zennonix-logs")

    companion object {
        private const val LOG_FILE_THRESHOLD = 200000L
        private const val MAX_LOGFILES_SYNC_PER_ATTEMPT = 3
        private const val MAX_OFFLINE_ALLOCATION = 1000000L //1mb
    }

    init {
        if (!logsDir.exists()) {
            logsDir.mkdirs()
        }
    }


    /**
     * Property to store tracking state of remote logs.
     * Defaults to false.
     * This depends on [ZennonixDeviceTrackingState]
     * */

    override var isEnabled: Boolean
        get() {
            // Always false while usage tracking is off, whatever value is stored.
            return if (deviceTrackingState.isUsageTrackingEnabled()) {
                preferences.getBoolean("isLogsTrackingEnabled", false)
            } else false
        }
        set(value) {
            preferences.edit().putBoolean("isLogsTrackingEnabled", value).apply()
        }


    /**
     * Records a log.
     *
     * This should work Offline. Hence, the log is added to a local file under a Mutex.
     * [CacheDir] is  used.
     *
     * Each log is added to the open Log file of the current device and user.
     * Once that file reaches [LOG_FILE_THRESHOLD], it is renamed using the current time and a new file is started.
     *
     * @param logJson Body of the string to add.
     *
     * @see [RemoteLogsManagerImpl.sendLogs]
     * */

    override suspend fun addLog(logJson: String) {
        var deviceRowId = deviceManager.currentDeviceRowId
        if (deviceRowId == -1) { //In case of first event device id not available until first sync.
            val deviceDetails = deviceManager.getCurrentDeviceInfo()
            deviceRowId = deviceDetails?.rowId ?: -1
        }
        // Without a device row id the log is dropped, not queued.
        if (deviceRowId != -1) {
            val user = userManager.currentUserRowId.get()
            val filePath =
                if (user < 0) {
                    "$deviceRowId-current.txt"
                } else {
                    "$deviceRowId-$user-current.txt"
                }
            val currentFile = File(logsDir, filePath)
            logMutex.withLock {
                if (currentFile.exists()) {
                    if (currentFile.length() < LOG_FILE_THRESHOLD) { //appending to existing file.
                        // Entries are comma-separated. Only sendLogs adds the closing "]".
                        currentFile.appendText(",$logJson")
                    } else {//Creating new file to fill.
                        deleteOlderLogs()
                        // The rename target has no ".txt", and "current" is replaced by the time,
                        // so "5-3-current.txt" becomes "5-3-<time>". currentFile still points at
                        // the old path, so the next line starts a new file.
                        currentFile.renameTo(
                            File(
                                logsDir,
                                currentFile.nameWithoutExtension.replace(
                                    "current",
                                    getCurrentTime().toString()
                                )
                            )
                        )
                        currentFile.appendText("[$logJson")
                    }
                } else {
                    currentFile.appendText("[$logJson")
                }
            }
        } else {
            Log.w("Zennonix Log", "DeviceManager initialization pending.")
        }
    }


    /**
     * Function to convert a string to JSON and send it on the IO dispatcher.
     * Returns the [ZennonixResponse] of the network call. A dummy success response is returned
     * when the file name or the payload is invalid, so that the file gets deleted.
     * Access token is supplied from [network]
     *
     * Device and user ids are taken from the file name.
     *
     * @param logsPayload JSON array of logs without the closing bracket.
     * @see getFileToSync,syncLogs.
     * */

    private suspend fun sendLogs(
        logsPayload: String,
        fileName: String
    ): ZennonixResponse = withContext(Dispatchers.IO) {
        val pair = parseDeviceAndUserIdFromFileName(fileName)
            ?: return@withContext ZennonixResponse.dummySuccessResponse()
        val params = try {
            JSONObject().apply {
                // The file holds "[" followed by comma-separated entries, so "]" closes it here.
                // For example, "[{a},{b}" becomes "[{a},{b}]".
                put("logs", JSONArray("$logsPayload]"))
            }
        } catch (e: Throwable) {
            return@withContext ZennonixResponse.dummySuccessResponse() //Dummy success response to delete invalid file.
        }

        network.makeNetworkRequestWithAuth(
            deviceRowId = pair.first,
            userRowId = pair.second,
            networkRequest = { retrofit, token, deviceInfo, userInfo ->
                sendLogsRequest(params, this@RemoteLogsManagerImpl, retrofit, token, deviceInfo, userInfo)
            }
        )
    }

    private fun parseDeviceAndUserIdFromFileName(fileName: String): Pair<Int, Int>? {
        return try {
            // Names are "<device>-<time>" or "<device>-<user>-<time>". Two parts mean no user,
            // which is passed on as -1.
            val splits = fileName.split("-")
            when (splits.size) {
                2 -> Pair(splits[0].toInt(), -1)
                3 -> Pair(splits[0].toInt(), splits[1].toInt())
                else -> null
            }
        } catch (e: Throwable) {
            null
        }
    }


    /**
     * Function to get the first offline log file, or null if there is none.
     * This method is protected by [logMutex].
     *
     * If the file is from current session, File is renamed using epoch time.
     * */

    suspend fun getFileToSync(): File? = logMutex.withLock {
        // Oldest by modification time first, so logs are sent in the order they were recorded.
        logsDir.listFiles()?.sortedWith(compareBy<File> { it.lastModified() })
            ?.firstOrNull {
                it.isFile
            }
            ?.let { file ->
                if (file.nameWithoutExtension.endsWith("current")) {
                    // An open file is renamed before it is sent so the next addLog starts a new
                    // "[" file instead of appending to one being uploaded.
                    val newFile = File(
                        logsDir,
                        file.nameWithoutExtension.replace("current", getCurrentTime().toString())
                    )
                    file.renameTo(newFile)
                    newFile
                } else {
                    file
                }
            }
    }


    /**
     * Method to sync offline log files.
     * To ensure Log files are sent in correct order,
     * Logs are synced using a Mutex.
     * At most [MAX_LOGFILES_SYNC_PER_ATTEMPT] files are sent per call.
     *
     * This depends on [getFileToSync], [sendLogs].
     * */
    override suspend fun syncLogs() {
        // Held for the whole call so only one sync runs at a time and files go out oldest first.
        // getFileToSync takes logMutex itself, and Mutex is not reentrant, so logMutex must be
        // released before it is called.
        syncLogsMutex.withLock {
            logMutex.withLock { deleteOlderLogs() }
            var fileToSend = getFileToSync()
            var retryCount = 1
            while (fileToSend != null) {
                try {
                    val logs = fileToSend.readText()
                    val fileName = fileToSend.nameWithoutExtension
                    val response = sendLogs(logs, fileName)
                    // Return without deleting so this file is tried again on a later call. Any
                    // other response removes the file, including the dummy success for a bad name
                    // or payload.
                    if (response.statusCode == ZennonixResponse.StatusCodes.UNKNOWN_HOST || response.statusCode == ZennonixResponse.StatusCodes.URL_THROTTLING_ERROR) {
                        //Retry later
                        return
                    } else {
                        fileToSend.delete()
                    }
                } catch (e: FileNotFoundException) {
                    //Something fishy here - Ignore and continue sending all other log files
                }
                // Counts files handled in this call, stopping after MAX_LOGFILES_SYNC_PER_ATTEMPT.
                if (retryCount < MAX_LOGFILES_SYNC_PER_ATTEMPT) {
                    retryCount++
                    fileToSend = getFileToSync()
                } else {
                    break
                }
            }
        }
    }


    private fun deleteOlderLogs() {
        logsDir.listFiles()?.apply {
            if (isNotEmpty()) {
                // Directories are not log files and would otherwise be counted as the oldest
                // entry.
                filter {
                    it.isDirectory
                }.forEach {
                    it.deleteRecursively()
                }
                // doesOfflineAllocationExceeds is true while under the limit, so this deletes the
                // oldest file until all files together total less than MAX_OFFLINE_ALLOCATION.
                while (!doesOfflineAllocationExceeds()) {
                    deleteOldestLogFile()
                }
            }
        }
    }

    // Returns true while the log files stay under MAX_OFFLINE_ALLOCATION.
    private fun doesOfflineAllocationExceeds(): Boolean = logsDir.listFiles()?.filter {
        it.isFile
    }?.map {
        it.length()
    }?.reduceOrNull { acc, i ->
        acc + i
    } ?: 0L < MAX_OFFLINE_ALLOCATION

    private fun deleteOldestLogFile() {
        val list = logsDir.listFiles()
        // Sorting by modification time puts the oldest file first.
        if (list != null && list.size > 1) {
            list.sortBy { it.lastModified() }
        }
        list?.firstOrNull()?.delete()
    }
}
