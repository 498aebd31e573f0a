package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * An error code of the vault server that the SDK acts on (a lock-out keeps it with its message and
 * stores it as its code text). No caller names a constant, so none is listed here: every code the
 * server sends parses to null and is handled by its message.
 */
@Keep
enum class VaultErrorCode(val code: String) {
    ;

    companion object {
        /**
         * The constant with this code; null for a null code or one with no constant.
         */
        @JvmStatic
        fun parse(code: String?): VaultErrorCode? {
            values().forEach {
                if (it.code == code)
                    return it
            }
            return null
        }
    }
}
