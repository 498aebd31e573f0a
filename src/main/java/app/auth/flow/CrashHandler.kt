package app.auth.flow

import com.zoho.zennonix.crash.ZennonixNonFatals

/**
 * Runs analytics logging so that a failure in it is only recorded: the exception goes to the
 * non-fatal reports and the error log, and the caller carries on.
 */
object CrashHandler {

    fun logAllException(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            ZennonixNonFatals.a(e, null)
            e.printStackTrace()
            AnalyticsLogger.logError("kotlin.Unit", e.message)
        }
    }

    fun logEventProtocol(eventProtocol: String) {
        AnalyticsLogger.logEventProtocol(eventProtocol)
    }
}
