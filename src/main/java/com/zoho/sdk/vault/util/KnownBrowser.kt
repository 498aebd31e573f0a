package com.zoho.sdk.vault.util

import androidx.annotation.Keep

@Keep
open class KnownBrowser(
    /**
     * Package name of the app
     */
    val packageName: String,
    val appName: String? = null,
    val downloads: String? = null,
    val devComment: String? = null,
    val urlBarId: String = "url_bar",
    /**
     * This property set to true if url bar is being kept in a list of all tabs.
     */
    val isAllTabsUnderOneAssistStructure: Boolean = false,
    val httpsIndicatorViewId: String = "location_bar_status_icon",
    val httpsIndicatorViewDescriptions: Set<String>? = setOf(
        "Connection is secure",
        "Connection is secure. Site information",
        "连接是安全的。网站信息"
    ),
    val unsecureIndicatorViewDescriptions: Set<String>? = setOf(
        "Your connection to this site is not secure",
        "Your connection to this site is not secure. Site information",
        "您与此网站之间建立的连接不安全。网站信息"
    ),
    val supportsAutoSavingPasswords: Boolean = false,

    /**
     * This property set to true if app answers wrongly with password being displayed as dots encasing the actual
     * bullet points
     */
    val hasPasswordDotIssueDuringAutoSave: Boolean = false,
    /**
     * This property set to true if the current version of the browser has become obsolete
     */
    val isBrowserObsolete: Boolean = false
) {

    /**
     * Built from the package name and url bar id, e.g. "com.android.chrome:id/url_bar" with the
     * defaults.
     */
    val searchBarViewId: String = "$packageName:id/$urlBarId"

    companion object {
        const val GOOGLE_CHROME_PACKAGE_NAME = "com.android.chrome"
        const val IDM_BROWSER_PACKAGE_NAME = "idm.internet.download.manager"
        const val ULAA_PACKAGE_NAME = "com.zoho.primeum.stable"
        const val BRAVE_PACKAGE_NAME = "com.brave.browser"
        const val GOOGLE_CHROME_BETA_CHANNEL_PACKAGE_NAME = "com.chrome.beta"

        /**
         * Exact match on package name; returns the first entry in the known list, or null if the
         * browser is unknown.
         */
        @JvmStatic
        fun getByPackageName(packageName: String): KnownBrowser? {
            return VaultUtils.getKnownBrowsers().firstOrNull { it.packageName == packageName }
        }
    }
}
