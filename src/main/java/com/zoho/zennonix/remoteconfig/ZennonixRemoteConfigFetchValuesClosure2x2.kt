/*
 * Suspend block that passes a prepared name-to-value map to a completion callback, ignoring its
 * scope, without copying the map.
 */
package com.zoho.zennonix.remoteconfig

import kotlinx.coroutines.CoroutineScope

internal class ZennonixRemoteConfigFetchValuesClosure2x2(
    private val onComplete: (HashMap<String, String>) -> Unit,
    private val paramValueMap: HashMap<String, String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onComplete(paramValueMap)
    }
}
