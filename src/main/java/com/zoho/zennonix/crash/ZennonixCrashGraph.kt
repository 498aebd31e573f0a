/*
 * Lazily creates the crash listener and the crash settings preferences on first use, both from
 * ZennonixCrashTracker's context, which must already be set.
 */
package com.zoho.zennonix.crash

import android.content.Context
import android.content.SharedPreferences

internal object ZennonixCrashGraph {

    val crashTracker: ZennonixCrashListener by lazy { ZennonixCrashListener(ZennonixCrashTracker.context) }

    val preference: SharedPreferences by lazy {
        ZennonixCrashTracker.context.getSharedPreferences("zennonix_crash_settings",
            Context.MODE_PRIVATE)
    }
}
