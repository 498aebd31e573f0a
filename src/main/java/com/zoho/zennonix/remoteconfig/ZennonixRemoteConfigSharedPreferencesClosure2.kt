/*
 * Supplies the private rc_settings preferences from the config's context, asking the context again
 * on each call.
 */
package com.zoho.zennonix.remoteconfig

import android.content.Context
import android.content.SharedPreferences

internal object ZennonixRemoteConfigSharedPreferencesClosure2 : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return ZennonixRemoteConfig.context.getSharedPreferences("rc_settings", Context.MODE_PRIVATE)
    }
}
