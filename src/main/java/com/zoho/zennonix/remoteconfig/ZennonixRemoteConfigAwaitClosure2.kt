/*
 * Turns a Boolean LiveData into a suspend point: a forever-observer resumes the coroutine on the
 * first false value it sees and then detaches, and cancellation detaches it too.
 */
package com.zoho.zennonix.remoteconfig

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the observed flag reports false, then resumes with that value.
internal class ZennonixRemoteConfigAwaitClosure2(
    private val data: LiveData<Boolean>
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val obs = object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    if (!t) {
                        continuation.resume(t)
                        data.removeObserver(this)
                    }
                }
            }
            // LiveData hands a newly added observer its current value if one is set, so a flag
            // that is already false resumes at once.
            data.observeForever(obs)
            continuation.invokeOnCancellation {
                data.removeObserver(obs)
            }
        }
    }
}
