/*
 * Stores log files in a cache subdirectory and uploads them oldest first. syncLogs rate-limits
 * itself with timestamps and a block flag kept in SharedPreferences, then trims the directory to
 * its size quota. After that, up to three times, it picks the oldest file, gives an active
 * "current" file a timestamped name, uploads it through LogFileUpload on the IO dispatcher and
 * deletes it unless the host was unknown or the server throttled. syncMutex serialises whole
 * syncs, while sendMutex keeps trimming and file picking from overlapping.
 */
package app.vault.coroutines

import android.content.Context
import android.content.SharedPreferences
import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateRepository
import app.cache.sync.UserRepository
import zennonix.device.DeviceInfoRepository
import zennonix.device.DeviceTrackingState
import java.io.File
import java.io.FileNotFoundException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class LogsManager(
    val context: Context,
    private val preferences: SharedPreferences,
    deviceManager: DeviceInfoRepository,
    userManager: UserRepository,
    private val deviceTrackingState: DeviceTrackingState,
    val network: UpdateRepository,
) {
    /**
     * Held around both trimLogsDir and pickCurrentLogFile, so a file is not deleted or renamed by
     * one while the other lists the directory.
     */
    private val sendMutex = Mutex()
    private val syncMutex = Mutex()
    /**
     * The directory is created once, when the manager is constructed.
     */
    private val logsDir = File(context.cacheDir, "zennonix-logs").also { if (!it.exists()) it.mkdirs() }

    // removes directories, then deletes log files one by one until the cache is below 1 MB
    private fun trimLogsDir() {
        val root = logsDir
        val all = root.listFiles() ?: return
        if (all.isEmpty()) return

        // Subdirectories go first, so the size loop below only has to count plain files.
        all.filter { it.isDirectory }.forEach { it.deleteRecursively() }

        while (true) {
            val size = root.listFiles()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
            if (size < 1_000_000) break
            // Ascending modification time puts the oldest file first, so each pass removes one
            // file and the size is measured again.
            val files = root.listFiles()?.sortedBy { it.lastModified() }.orEmpty()
            if (files.isNotEmpty()) {
                logger.trace(tag = LOG_TAG_MANAGER) { "logs quota is reached, Deleting old logs file=${files.first().name} cacheSize:$size" }
                files.first().delete()
            }
        }
    }

    // selects file that is ready to be send to server
    private suspend fun pickCurrentLogFile(): File? {
        sendMutex.withLock {
            val targetFile = logsDir.listFiles()
                ?.sortedBy { it.lastModified() }
                ?.firstOrNull { it.isFile }
                ?: return null.also { logger.trace(tag = LOG_TAG_MANAGER) { "intercept: log file was not found or it's already archived" } }

            // For example, "2-current" is renamed to "2-" followed by the current milliseconds,
            // which keeps later writes from reaching the file being sent; the new name has no
            // extension.
            return if (targetFile.nameWithoutExtension.endsWith("current")) {
                val file = File(logsDir, targetFile.nameWithoutExtension.replace("current", System.currentTimeMillis().toString()))
                targetFile.renameTo(file)
                file
            } else {
                targetFile
            }
        }
    }

    // send log files to server
    suspend fun syncLogs() {
        // skips the sync when the previous one was less than 15 seconds ago
        val diff = with(preferences.getLong("lastLogsSyncedTime", 0)) {
            // With no stored time, the default 0 makes diff the full current time, so a first sync
            // is never skipped; abs also covers a stored time ahead of the clock.
            abs(this - System.currentTimeMillis())
        }
        // A diff of 0, meaning the same millisecond, does not fall in this range and is not
        // skipped.
        if (diff in 1..15000) {
            logger.trace(tag = LOG_TAG_MANAGER) { "the log files sync stopped because time diff($diff) between two consecutive calls is less than max" }
            return
        }

        // The block only holds within 60 seconds of the last recorded sync; after that a new
        // attempt clears or renews the flag.
        if (preferences.getBoolean("isLogsSyncBlocked", false) && diff < 60_000L) {
            logger.trace(tag = LOG_TAG_MANAGER) { "the log files sync is currently blocked because of url throttling" }
            return
        }

        syncMutex.withLock {
            // making sure cache is not exceeding it's quota before send
            sendMutex.withLock { trimLogsDir() }

            // At most three files are sent per call; the whole sync ends as soon as no file is
            // left.
            repeat(3) {
                val currentFile = pickCurrentLogFile() ?: return
                try {
                    val range = currentFile.nameWithoutExtension
                    val logsJson = currentFile.readText()
                    withContext(Dispatchers.IO) {
                        LogFileUpload(this@LogsManager, range, logsJson).upload()
                    }.also { result ->
                        if (result.status != FailureReason.UNKNOWN_HOST)
                            // An unknown host leaves the timestamp unchanged, so the 15-second
                            // skip does not delay the next try after a connectivity failure.
                            preferences.edit().putLong("lastLogsSyncedTime", System.currentTimeMillis()).apply()
                        if (result.status == FailureReason.URL_THROTTLING_ERROR) {
                            preferences.edit().putBoolean("isLogsSyncBlocked", true).apply()
                            // Leaves the whole sync, keeping the current file for a later attempt.
                            return
                        } else {
                            preferences.edit().putBoolean("isLogsSyncBlocked", false).apply()
                        }
                        // Every other status deletes the file, including the successful result
                        // LogFileUpload returns for an unparsable name or body.
                        if (result.status != FailureReason.UNKNOWN_HOST && result.status != FailureReason.URL_THROTTLING_ERROR)
                            currentFile.delete()
                    }
                } catch (_: FileNotFoundException) {
                    // A failed read still uses up one of the three attempts.
                    logger.trace(tag = LOG_TAG_MANAGER) { "intercept: read failed last file, trying next attempt" }
                }
            }
        }
    }
}
