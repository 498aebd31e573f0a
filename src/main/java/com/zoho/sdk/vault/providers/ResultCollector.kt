package com.zoho.sdk.vault.providers

import app.security.PassphraseViewModel
import app.security.PasswordPolicyStore

class ResultCollector(private val holder: PasswordPolicyStore) {

    /**
     * Runs until the entry flow completes, forwarding each value to onEntry in order.
     */
    suspend fun collect() {
        (holder.separator as PassphraseViewModel).entry.collect { value -> holder.onEntry(value) }
    }
}
