/*
 * Holds workaround flags for one app, keyed by package name, with defaults of keyboard integration
 * on and every other boolean flag off.
 */
package com.zoho.sdk.vault.util

import androidx.annotation.Keep

@Keep
class AppWithWorkAround(
    val packageName: String,
    val appName: String? = null,
    val downloads: String? = null,
    val devComment: String? = null,
    val isNonStandardFillableField: Boolean = false,
    val isSkipOreoAutofill: Boolean = false,
    val loginScreenPackageNames: Set<String>? = null,
    val isSupportsKeyBoardIntegration: Boolean = true,
    val isAutofillTypeSetButUsernameHintNull: Boolean = false,
    val isAllScreensUnderSameActivity: Boolean = false
) {
    companion object {
        /**
         * Returns the first known-apps entry whose package name matches exactly, or null if none
         * does.
         */
        @JvmStatic
        fun getByPackageName(packageName: String): AppWithWorkAround? =
            VaultUtils.getKnownAppsData().firstOrNull { it.packageName == packageName }
    }
}
