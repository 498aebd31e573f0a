package com.zoho.sdk.vault.model

import androidx.annotation.Keep

/**
 * The vault plan of the user's organisation, read from the server's PLANID and TRIAL_PLAN_ID as
 * its numeric id. The app only tells the free plan apart (a paid user is any plan but FREE); an
 * id it does not know, or none, reads as UNKNOWN_PLAN.
 */
@Keep
enum class ZVaultPlan(val id: Int) {
    FREE(0),
    UNKNOWN_PLAN(-1);

    companion object {
        @JvmStatic
        fun getPlanType(id: Int): ZVaultPlan {
            values().forEach {
                if (it.id == id)
                    return it
            }
            return UNKNOWN_PLAN
        }
    }
}
