/*
 * Holds one tag name attached to a secret, with its last modification time.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class SecretTag(
    var secretId: Long,
    var tagName: String,
    var lastModifiedTime: Long)
