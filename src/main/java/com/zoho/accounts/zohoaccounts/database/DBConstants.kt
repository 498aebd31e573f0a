package com.zoho.accounts.zohoaccounts.database

/**
 * Names of the SDK's tables and columns, as its DAO queries use them.
 */
object DBConstants {

    const val TABLE_TOKEN_REFRESH_TABLE_NAME = "TokenRefreshInfo"

    const val COLUMN_ZUID = "ZUID"

    /**
     * Why the token was refreshed, e.g. a ForceTokenReason.
     */
    const val COLUMN_TOKEN_REFRESH_DESCRIPTION = "tokenRefreshReason"

    const val COLUMN_LAST_TOKEN_REFRESH_TIME = "lastTokenRefreshTime"
}
