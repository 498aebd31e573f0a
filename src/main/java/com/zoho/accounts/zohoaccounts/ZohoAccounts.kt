package com.zoho.accounts.zohoaccounts

/**
 * Keys the SDK's screens hand to the app's launch activity.
 */
object ZohoAccounts {

    /**
     * Prefix of the "args" extra that names the destination the app opens on launch.
     */
    const val NAVIGATE_TO = "navigate_to:"
}
