/*
 * Builds a CrashListener from the core graph's engagement manager and lifecycle dispatcher, in
 * that constructor order.
 */
package com.zoho.zennonix.core.di

import com.zoho.zennonix.core.CrashListener

internal object ZennonixCoreGraphCrashListenerClosure2 : () -> CrashListener {
    override fun invoke(): CrashListener {
        return CrashListener(
            ZennonixCoreGraph.zennonixEngagementManager,
            ZennonixCoreGraph.zennonixLifeCycleDispatcher
        )
    }
}
