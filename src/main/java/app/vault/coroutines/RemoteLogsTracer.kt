package app.vault.coroutines

import helpers.CacheHelper
import logging.AppticsLogger

/**
 * The tag the remote-logs manager's trace lines carry.
 */
internal const val LOG_TAG_MANAGER = "ZennonixRemoteLogsManager"

/**
 * The remote-logs manager's trace logger.
 */
internal val logger = RemoteLogsTracer

/**
 * Trace lines of the remote-logs manager: the message is built only while the SDK's debug logging
 * is on, and goes to the SDK's logger under its tag.
 */
internal object RemoteLogsTracer {
    fun trace(tag: String, message: () -> String) {
        if (CacheHelper.isLoggingEnabled()) {
            AppticsLogger.debug("$tag: ${message()}")
        }
    }
}
