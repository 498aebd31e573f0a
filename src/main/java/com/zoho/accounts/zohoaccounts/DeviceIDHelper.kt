package com.zoho.accounts.zohoaccounts

import android.content.Context

/**
 * The device ID the accounts server gave this install at its first sign-in.
 */
object DeviceIDHelper {

    private const val KEY = "device_id"

    @JvmStatic
    fun getDeviceId(context: Context): String? {
        return PreferenceHelper.getPreference(context, KEY)
    }

    @JvmStatic
    fun saveDeviceId(context: Context, deviceId: String) {
        PreferenceHelper.putPreference(context, KEY, deviceId)
    }
}
