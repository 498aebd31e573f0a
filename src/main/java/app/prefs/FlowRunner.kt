package app.prefs

import telemetry.ConfigRepository

/**
 * The audit sender's send thresholds and flags, kept in the audit session's config store beside
 * the stored session config ("arm_config"). A value never written reads as null.
 */
object FlowRunner {
    /**
     * The number of stored logs that triggers a send (SEND_LOGS_COUNT_THRESHOLD).
     */
    suspend fun countThreshold(key: String): Int? = ConfigRepository.getLong(key)?.toInt()

    suspend fun setCountThreshold(count: Int) {
        ConfigRepository.putLong("SEND_LOGS_COUNT_THRESHOLD", count.toLong())
    }

    /**
     * A time value in epoch or interval milliseconds, e.g. SEND_LOGS_TIME_THRESHOLD.
     */
    suspend fun timeThreshold(key: String): Long? = ConfigRepository.getLong(key)

    suspend fun firstLogThreshold(key: String, value: Long) {
        ConfigRepository.putLong(key, value)
    }

    /**
     * Whether sending is switched off (SKIP_AUDIT); null while the server has not said.
     */
    suspend fun checkSkip(key: String): Boolean? = ConfigRepository.getString(key)?.toBoolean()

    suspend fun setSkipAudit(skip: Boolean) {
        ConfigRepository.putString("SKIP_AUDIT", skip.toString())
    }

    suspend fun getString(key: String): String? = ConfigRepository.getString(key)

    suspend fun putString(key: String, value: String) {
        ConfigRepository.putString(key, value)
    }
}
