/*
 * Defines integer state codes used by AuthenticatorForWatch.state.
 */
package com.zoho.accounts.lannovo.sharedmodule

object WatchTotpState {
    const val deleted = -1
    const val synced = 0
    const val changed = 1
}
