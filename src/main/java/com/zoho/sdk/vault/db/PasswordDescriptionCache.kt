/*
 * Holds a nullable description for a secret id, with a last-modified time that has no default.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class PasswordDescriptionCache(
    var secretId: Long = -1,
    var description: String? = null,
    var lastModifiedTime: Long)
