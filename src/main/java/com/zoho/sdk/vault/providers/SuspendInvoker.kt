package com.zoho.sdk.vault.providers

import app.security.SecretRecord

/**
 * Invoke block that should suspend.
 *
 * Intended to be used only by [com.zoho.sdk.vault.providers.SecretsLoader]
 */
internal class SuspendInvoker(private val block: suspend () -> List<SecretRecord>) {
    /**
     * Runs the block in the caller's coroutine context.
     */
    suspend fun invokeBlock() = block()
}
