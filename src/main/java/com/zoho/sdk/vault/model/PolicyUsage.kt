/*
 * Lists the modes in which password policies apply, each with a numeric code. getByCode maps a
 * code back to a mode, and isEnforced tells whether that mode enforces a policy.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep

@Keep
enum class PolicyUsage(val code: Int){
    DEFAULT(1),
    LET_CHOOSE_AND_ENFORCE(2),
    ENFORCE_DEFAULT(3);

    companion object{
        @JvmStatic
        fun getByCode(code: Int): PolicyUsage{
            PolicyUsage.values().forEach {
                if(it.code == code){
                    return it
                }
            }
            // A code that matches no entry, such as 0 or 4, falls back to DEFAULT instead of
            // failing.
            return DEFAULT
        }
    }

    fun isEnforced() : Boolean{
        return when(this){
            ENFORCE_DEFAULT -> true
            LET_CHOOSE_AND_ENFORCE -> true
            DEFAULT -> false

        }
    }
}
