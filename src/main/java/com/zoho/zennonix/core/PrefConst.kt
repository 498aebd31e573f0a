/*
 * Holds a preference file name and the key names used by the core module, so every reader and
 * writer of a value uses the same string.
 */
package com.zoho.zennonix.core

internal object PrefConst {
    const val CORE_PREF_FILE = "zennonix-core"
    const val TIME_ZONE_PREFERENCE = "timezone_pref"
    const val IS_VERSION_ARCHIVED = "is_version_archived"
    const val TRACKING_STATUS = "deviceTrackingStatus"
    const val LAST_CRASH_INFO = "lastCrashInfo"
    const val IS_LAST_CRASH_TRACKED = "isLastCrashTracked"
    const val TRACKING_STATUS_IS_DIRTY = "isTrackingStatusDirty"
    const val IS_LOGS_TRACKING_ENABLED = "isLogsTrackingEnabled"
    const val GET_UPDATES_FLAG_TIME = "getUpdatesFlagTime"
}
