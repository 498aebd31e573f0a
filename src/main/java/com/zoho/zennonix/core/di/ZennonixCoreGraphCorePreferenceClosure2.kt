package com.zoho.zennonix.core.di

import android.content.Context
import android.content.SharedPreferences

internal object ZennonixCoreGraphCorePreferenceClosure2 : () -> SharedPreferences {

    override fun invoke(): SharedPreferences {
        // Core settings live in one private preferences file named "zennonix-core", shared by every
        // reader.
        return ZennonixCoreGraph.appContext.getSharedPreferences("zennonix-core", Context.MODE_PRIVATE)
    }
}
