/*
 * Turns one log file into an upload request. The file name gives a numeric range, and the file
 * text, closed with a trailing bracket, becomes the "logs" array of a JSON body sent through the
 * manager's network repository. If either step fails, it returns a successful result without
 * sending anything.
 */
package app.vault.coroutines

import app.zennonix.network.FailureReason
import app.zennonix.network.UpdateResult
import app.network.SendRequestLambda
import org.json.JSONArray
import org.json.JSONObject

internal class LogFileUpload(private val manager: LogsManager, private val range: String, private val logsJson: String) {
    suspend fun upload(): UpdateResult {
        // For example, "3-x" yields start 3 and end -1, and "3-9-x" yields 3 and 9; any other part
        // count or a non-numeric part gives null.
        val (start, end) = runCatching {
            val parts = range.split("-")
            when (parts.size) {
                2 -> parts[0].toInt() to -1
                3 -> parts[0].toInt() to parts[1].toInt()
                else -> null
            }
        }.onFailure { logger.trace(tag = LOG_TAG_MANAGER) { "parsing file name failed: ${it.message}" } }.getOrNull()
            ?: return UpdateResult(null).apply { this.success = true; this.setStatus(FailureReason.SUCCESS) }

        val payload = runCatching {
            JSONObject().apply { put("logs", JSONArray("$logsJson]")) }
        }.onFailure { logger.trace(tag = LOG_TAG_MANAGER) { "ZennonixRemoteLogger:\n${it.stackTraceToString()}" } }.getOrNull()
            ?: return UpdateResult(null).apply { this.success = true; this.setStatus(FailureReason.SUCCESS) }

        return manager.network.executeRequest(start, end, SendRequestLambda(payload, manager))
    }
}
