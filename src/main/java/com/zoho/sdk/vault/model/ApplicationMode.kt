/*
 * Lists three application modes, each carrying a mutable integer code.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
enum class ApplicationMode(internal var mode: Int) {
    ONLINE_MODE(1), OFFLINE_USER(2), OFFLINE_DEFAULT(3)
}
