package com.zoho.accounts.lannovo.v2.ui.migration

const val startEncryptionMigration = "startEncryptionMigration"

/**
 * Runs f only when the receiver isn't null, and inside f the value is passed as non-null.
 */
inline fun <T> T.notNull(f: (it: T) -> Unit) {
    if (this != null)
        f(this)
}
