/*
 * Audit scopes, each tied to an integer code from 1 to 4.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
enum class AuditScope(val code: Int) {
    SCOPE_USERS(1),
    SCOPE_SECRETS(2),
    SCOPE_OTHERS(3),
    SCOPE_CHAMBERS(4);

    companion object {
        @JvmStatic
        fun getFromCode(code: Int): AuditScope {
            // Throws NoSuchElementException when no scope has the given code, for example 5.
            return entries.first { it.code == code }
        }
    }
}
