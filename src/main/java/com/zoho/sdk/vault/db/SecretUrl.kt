/*
 * Holds one indexed URL of a secret, with its root URL and modification time.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class SecretUrl(
    var secretId: Long,
    var index: Int,
    var rootUrl: String,
    var url: String,
    var lastModifiedTime: Long)
