/*
 * Suspend block that hands one already-fetched string to a callback, ignoring its scope.
 */
package com.zoho.zennonix.remoteconfig

import kotlinx.coroutines.CoroutineScope

internal class ZennonixRemoteConfigFetchValueClosure1x1(
    private val onComplete: (String) -> Unit,
    private val paramValue: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onComplete(paramValue)
    }
}
