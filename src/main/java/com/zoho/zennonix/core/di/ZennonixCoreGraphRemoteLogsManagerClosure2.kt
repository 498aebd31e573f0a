/*
 * Builds the remote logs manager from six core-graph dependencies, from app context through
 * network.
 */
package com.zoho.zennonix.core.di

import com.zoho.zennonix.core.device.ZennonixDeviceTrackingState
import com.zoho.zennonix.core.remotelogging.RemoteLogsManagerImpl

internal object ZennonixCoreGraphRemoteLogsManagerClosure2 : () -> RemoteLogsManagerImpl {

    override fun invoke(): RemoteLogsManagerImpl {
        // The tracking state is cast down, so a graph value of another type throws
        // ClassCastException here.
        return RemoteLogsManagerImpl(ZennonixCoreGraph.appContext,
        ZennonixCoreGraph.corePreference,
        ZennonixCoreGraph.zennonixDeviceManager,
        ZennonixCoreGraph.zennonixUserManager,
        ZennonixCoreGraph.zennonixDeviceTrackingState as ZennonixDeviceTrackingState,
        ZennonixCoreGraph.zennonixNetwork)
    }
}
