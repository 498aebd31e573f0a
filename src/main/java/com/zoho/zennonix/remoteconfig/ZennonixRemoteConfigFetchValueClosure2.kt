/*
 * Suspend block that reads one named config value, reading straight away when offline and
 * otherwise first suspending on the loading flag.
 */
package com.zoho.zennonix.remoteconfig

import kotlinx.coroutines.CoroutineScope

internal class ZennonixRemoteConfigFetchValueClosure2(
    private val offline: Boolean,
    private val paramName: String
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        // The offline branch returns without suspending.
        if (offline) {
            return ZennonixRemoteConfig.getValueFor(paramName, true)
        }
        // Wait until the current load has finished before reading the value.
        ZennonixRemoteConfig.await(ZennonixRemoteConfig.isLoading)
        return ZennonixRemoteConfig.getValueFor(paramName, false)
    }
}
