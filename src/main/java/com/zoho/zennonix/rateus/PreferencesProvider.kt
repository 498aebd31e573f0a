/*
 * Returns, on each call, whatever ZennonixInAppRatings.getPreferences gives.
 */
package com.zoho.zennonix.rateus

import android.content.SharedPreferences

internal object PreferencesProvider : () -> SharedPreferences {

    override fun invoke(): SharedPreferences = ZennonixInAppRatings.getPreferences()

}
