package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * An error code of the vault server that the SDK acts on (a lock-out keeps it with its message and
 * stores it as its code text). Only the codes a caller names are listed: every other code the
 * server sends parses to null and is handled by its message.
 */
@Keep
enum class VaultErrorCode(val code: String) {
    /**
     * The user has no master password on the vault server yet (its login details, GET_LOGIN): the
     * vault's sync asks the user to sign up (VaultSession.sync, SignUpVaultState).
     */
    USER_NOT_SIGNED_UP("USER_NOT_SIGNED_UP");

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
