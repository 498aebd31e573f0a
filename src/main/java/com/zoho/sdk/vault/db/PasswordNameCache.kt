/*
 * Holds a secret id's name, empty by default, with a last-modified time that has no default.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class PasswordNameCache(
    var secretId: Long = -1,
    var name: String = "",
    var lastModifiedTime: Long)
