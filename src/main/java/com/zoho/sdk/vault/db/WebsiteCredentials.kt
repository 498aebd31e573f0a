/*
 * Groups one website's saved secrets into those holding a password and those holding a passkey
 * that match the site. Each list is computed lazily on first access, and isEmpty reads both.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import androidx.core.net.toUri

import java.net.URL

@Keep
data class WebsiteCredentials(
    private val websiteDomain: String,
    private val username: String?,
    private val secrets: List<Secret>) {

    val passwords: List<Secret> by lazy { secrets.filter { it.hasPassword } }

    /**
     * A secret matches if it has no saved domain and its website matches the site, or if its url
     * host is the site host or a subdomain, such as a.example.com for example.com.
     */
    val passkeys: List<Secret> by lazy {
        if (secrets.isEmpty()) {
            emptyList()
        } else {
            val passkey = mutableListOf<Secret>()
            val selectedSite = site
            secrets.forEach { secret ->
                //if the secret has no domain saved, match it by its website; otherwise check the host of its url
                if ((secret.website?.domain?.isEmpty() != false && secret.website.matches(selectedSite))
                    || secret.website?.url?.toUri()?.host?.let { isSameOrSubdomain(it, selectedSite.host) } == true) {
                    if(secret.hasPasskey) {
                        passkey.add(secret)
                    }
                }
            }
            passkey
        }
    }

    /**
     * URL throws when websiteDomain is not a valid absolute URL, which passkeys also triggers.
     */
    val site: URL by lazy { URL(websiteDomain) }

    val isEmpty: Boolean
        get() = passwords.isEmpty() && passkeys.isEmpty()

    private fun isSameOrSubdomain(host: String, domain: String): Boolean {
        // An empty site host matches nothing, not even an empty url host.
        if (domain.isEmpty()) return false
        return host.equals(domain, ignoreCase = true) || host.endsWith(".$domain", ignoreCase = true)
    }
}
