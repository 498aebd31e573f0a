package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * A role of a vault user, sent by the server as a code in a comma-separated list. A code with no
 * constant gives null from getUserRole, and the role list drops it.
 */
@Keep
enum class UserRole(val code: String) {
    USER("USER");

    companion object {
        @JvmStatic
        fun getUserRole(code: String?): UserRole? {
            values().forEach {
                if (it.code == code)
                    return it
            }
            return null
        }
    }
}
