package com.zoho.sdk.vault.providers

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the coroutine waiting for an item's accessible passphrases with them; kind only tells
 * the call sites apart.
 */
internal class AccessCheckCallback(
    private val continuation: Continuation<List<String>>,
    private val kind: Int
) : (List<String>) -> Unit {

    override fun invoke(passphrases: List<String>) {
        continuation.resume(passphrases)
    }
}
