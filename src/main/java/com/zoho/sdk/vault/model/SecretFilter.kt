/*
 * Names the filters for secret lists and the string codes they carry. ALL carries a null code.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
enum class SecretFilter(val code: String?) {
    ALL(null),
    FAVOURITE("FAVOURITE"),
    SHARED_BY_ME("SHARED_BY_ME"),
    SHARED_TO_ME("SHARED_TO_ME"),
    ALL_SHARED("ALL_SHARED"),
    OWNED_BY_ME("OWNED_BY_ME"),
    RECENTLY_USED("RECENTLY_USED"),
    MOST_USED("MOST_USED"),
    RECENTLY_ADDED("RECENTLY_ADDED"),
    PERSONAL("PERSONAL"),
    ENTERPRISE("ENTERPRISE"),
    TRASHED("trashedsecrets"),
    PASSKEY("PASSKEYS");

    companion object {
        @JvmStatic
        fun getFromCode(code: String?): SecretFilter? {
            values().forEach {
                if (it.code == code)
                    return it
            }
            return null
        }
    }

}
