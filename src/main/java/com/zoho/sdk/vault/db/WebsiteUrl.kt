/*
 * Pairs a website id with one of its URLs, both required.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class WebsiteUrl(
    var websiteId: String,
    var url: String
)
