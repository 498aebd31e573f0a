/*
 * Names the states of an access request by integer code. getFromCode scans the constants in
 * declaration order and returns null for a code that no constant carries.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
enum class RequestStatus(val code: Int) {
    NO_REQUEST(-1),
    PENDING(1),
    APPROVED(2),
    REJECTED(3),
    CHECK_OUT(4),
    CHECK_IN(5),
    TIMED_OUT(6),
    CANCELLED(7),
    APPROVED_FOR_LATER(8);

    companion object {
        @JvmStatic
        fun getFromCode(code: Int): RequestStatus? {
            values().forEach {
                if (it.code == code)
                    return it
            }
            return null
        }
    }

}
