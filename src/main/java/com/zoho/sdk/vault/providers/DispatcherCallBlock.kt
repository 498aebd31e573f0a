package com.zoho.sdk.vault.providers

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The body SecretRepository.executeOnDispatcher runs on the default dispatcher: the suspending
 * block called with the repository and its two callbacks. continuation is the caller's, not kept.
 */
class DispatcherCallBlock(
    val repository: SecretRepository,
    val callback: Function1<*, *>?,
    val callback2: Function1<*, *>?,
    val block: Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>,
    continuation: Continuation<*>?
) : (CoroutineScope, Continuation<Any?>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        block.invoke(repository, callback, callback2, continuation)
}
