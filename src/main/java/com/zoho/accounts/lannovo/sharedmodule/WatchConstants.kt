/*
 * Holds shared string constants for watch communication. Entries starting with "/" take the path
 * form, while the capability names and IS_WATCH_SYNC_ENABLED are plain keys.
 */
package com.zoho.accounts.lannovo.sharedmodule

object WatchConstants {

    // Wearable component values
    const val TOTP_SYNC_WEARABLE_TAG = "/totp_sync"
    const val ACCOUNT_LIST_TAG = "/data_account_list"
    const val GET_MODIFIED_DATA = "/totp_modified"
    const val FORCE_GET_ALL_TOTP = "/totp_all"
    const val LANNOVO_AVAILABLE_CAPABILITY = "lannoVo"
    const val APP_OPEN_CAPABILITY = "appOpen"
    const val SYNC_DISABLED = "/sync_disabled"
    const val IS_WATCH_SYNC_ENABLED = "watchSyncOn"

}
