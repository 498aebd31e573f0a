/*
 * Builds the user manager from the core graph's context, database, Retrofit, JWT manager and
 * device manager, in the constructor's parameter order.
 */
package com.zoho.zennonix.core.di

import com.zoho.zennonix.core.user.ZennonixUserManagerImpl

internal object ZennonixCoreGraphZennonixUserManagerClosure2 : () -> ZennonixUserManagerImpl {


    override fun invoke(): ZennonixUserManagerImpl {
        return ZennonixUserManagerImpl(
            ZennonixCoreGraph.appContext,
            ZennonixCoreGraph.zennonixDB,
            ZennonixCoreGraph.retrofit,
            ZennonixCoreGraph.jwtManager,
            ZennonixCoreGraph.zennonixDeviceManager
        )
    }


}
