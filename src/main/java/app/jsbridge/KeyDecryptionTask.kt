package app.jsbridge

import com.zoho.sdk.vault.util.VaultUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun decryptShareKey(
    repository: QueuedJsEvaluator,
    userKey: String,
    shareId: String,
    shareSecret: String,
): Any? {
    // Each argument is escaped so quotes or backslashes in keys cannot break the JavaScript string
    // literals.
    val expr =
        buildString {
            append("VaultAndroid.decryptShareKey(\"")
            append(VaultUtils.escapeJsonString(userKey))
            append("\", \"")
            append(VaultUtils.escapeJsonString(shareId))
            append("\", \"")
            append(VaultUtils.escapeJsonString(shareSecret))
            append("\");")
        }
    // The evaluation is started on the main thread.
    return withContext(Dispatchers.Main) {
        fetchKey(repository, expr)
    }
}
