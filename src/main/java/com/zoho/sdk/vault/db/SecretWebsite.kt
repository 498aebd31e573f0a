package com.zoho.sdk.vault.db

import app.secretview.matchesAnyUrl
import java.net.URL

/**
 * The site a secret belongs to, as WebsiteCredentials matches it: the passkey's relying-party
 * domain when the secret holds a passkey, else the secret's own urls.
 */
data class SecretWebsite(val domain: String?, val urls: List<String>?) {

    val url: String?
        get() = domain?.takeIf { it.isNotEmpty() }?.let { "https://$it" } ?: urls?.firstOrNull()

    fun matches(site: URL): Boolean =
        (domain?.takeIf { it.isNotEmpty() }?.let { listOf("https://$it") } ?: urls).matchesAnyUrl(site)
}
