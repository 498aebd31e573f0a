/*
 * Maps sharing permissions to and from integer codes, and builds them from an AccessLevel, a
 * customer flag and a PersonnelTypes value. Codes come in through getFromCode or getPermission,
 * and getSharingLevel builds a constant from its three inputs. getAccessLevel turns any constant
 * back into an AccessLevel, which drops the USER/USER_GROUP and customer distinctions. Each
 * C-prefixed code equals its S-prefixed counterpart plus 100, for example S2U_VIEW 30 and C2U_VIEW
 * 130.
 */
package com.zoho.sdk.vault.model

import androidx.annotation.Keep
import app.security.OwnerType as PersonnelTypes

@Keep
enum class SharingLevel(val code: Int) {

    S2U_DENY_ACCESS(0),
    S2U_MANAGE(10),
    S2U_AUTOLOGIN(20),
    S2U_VIEW(30),
    S2U_MODIFY(40),
    S2UG_MANAGE(50),
    S2UG_AUTOLOGIN(60),
    S2UG_VIEW(70),
    S2UG_MODIFY(80),


    /**
     * getSharingLevel chooses from this C-prefixed block only when isCustomer is true.
     */
    C2U_DENY_ACCESS(100),
    C2U_MANAGE(110),
    C2U_AUTOLOGIN(120),
    C2U_VIEW(130),
    C2U_MODIFY(140),
    C2UG_MANAGE(150),
    C2UG_AUTOLOGIN(160),
    C2UG_VIEW(170),
    C2UG_MODIFY(180),
    /**
     * NOT_ASSIGNED and OUTSIDE_SHARING lie outside both the 0-80 and the 100-180 ranges.
     * getSharingLevel never returns OUTSIDE_SHARING, so it is reached here only by a lookup of
     * code 888.
     */
    NOT_ASSIGNED(88888),
    OUTSIDE_SHARING(888);

    companion object {
        @JvmStatic
        fun getFromCode(code: Int): SharingLevel? {
            // Scans all 20 constants in turn. An unknown code such as 45 yields null, so callers
            // can tell unknown input apart from a real constant.
            return values().firstOrNull { it.code == code }
        }

        @JvmStatic
        fun getPermission(code: Int): SharingLevel {
            // Uses the same scan as getFromCode but never returns null. Code 45 falls back to
            // NOT_ASSIGNED, just as 88888 does, so the two cases look the same to the caller.
            return values().firstOrNull { it.code == code } ?: NOT_ASSIGNED
        }

        @JvmStatic
        fun getSharingLevel(
                accessLevel: AccessLevel,
                isCustomer: Boolean,
                personnelType: PersonnelTypes
        ): SharingLevel {
            when (personnelType) {
                PersonnelTypes.USER -> {
                    return if (isCustomer) {
                        when (accessLevel) {
                            AccessLevel.MANAGE -> C2U_MANAGE
                            AccessLevel.MODIFY -> C2U_MODIFY
                            AccessLevel.VIEW -> C2U_VIEW
                            AccessLevel.ONE_CLICK -> C2U_AUTOLOGIN
                            AccessLevel.DENY_ACCESS -> C2U_DENY_ACCESS
                            AccessLevel.NOT_ASSIGNED -> NOT_ASSIGNED
                        }
                    } else {
                        when (accessLevel) {
                            AccessLevel.MANAGE -> S2U_MANAGE
                            AccessLevel.MODIFY -> S2U_MODIFY
                            AccessLevel.VIEW -> S2U_VIEW
                            AccessLevel.ONE_CLICK -> S2U_AUTOLOGIN
                            AccessLevel.DENY_ACCESS -> S2U_DENY_ACCESS
                            AccessLevel.NOT_ASSIGNED -> NOT_ASSIGNED
                        }
                    }
                }
                PersonnelTypes.USER_GROUP -> {
                    return if (isCustomer) {
                        when (accessLevel) {
                            AccessLevel.MANAGE -> C2UG_MANAGE
                            AccessLevel.MODIFY -> C2UG_MODIFY
                            AccessLevel.VIEW -> C2UG_VIEW
                            AccessLevel.ONE_CLICK -> C2UG_AUTOLOGIN
                            // There is no group deny constant, so DENY_ACCESS for a USER_GROUP
                            // becomes NOT_ASSIGNED; the non-customer branch below does the same.
                            AccessLevel.DENY_ACCESS -> NOT_ASSIGNED
                            AccessLevel.NOT_ASSIGNED -> NOT_ASSIGNED
                        }
                    } else {
                        when (accessLevel) {
                            AccessLevel.MANAGE -> S2UG_MANAGE
                            AccessLevel.MODIFY -> S2UG_MODIFY
                            AccessLevel.VIEW -> S2UG_VIEW
                            AccessLevel.ONE_CLICK -> S2UG_AUTOLOGIN
                            AccessLevel.DENY_ACCESS -> NOT_ASSIGNED
                            AccessLevel.NOT_ASSIGNED -> NOT_ASSIGNED
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of these four predicates is true for exactly four constants, one for each
     * USER/USER_GROUP and customer combination. DENY_ACCESS, NOT_ASSIGNED and OUTSIDE_SHARING
     * return false from all four.
     */
    fun isViewPermission(): Boolean = when (this) {
        S2U_VIEW, S2UG_VIEW, C2U_VIEW, C2UG_VIEW -> true
        else -> false
    }

    fun isModifyPermission(): Boolean = when (this) {
        S2U_MODIFY, S2UG_MODIFY, C2U_MODIFY, C2UG_MODIFY -> true
        else -> false
    }

    fun isManagePermission(): Boolean = when (this) {
        S2U_MANAGE, S2UG_MANAGE, C2U_MANAGE, C2UG_MANAGE -> true
        else -> false
    }

    fun isOneClickPermission(): Boolean = when (this) {
        S2U_AUTOLOGIN, S2UG_AUTOLOGIN, C2U_AUTOLOGIN, C2UG_AUTOLOGIN -> true
        else -> false
    }

    /**
     * This when is exhaustive, so any new constant needs a branch here. For every constant except
     * OUTSIDE_SHARING, passing its AccessLevel back to getSharingLevel with its original customer
     * flag and personnel type returns the same constant.
     */
    fun getAccessLevel(): AccessLevel {
        return when (this) {

            S2U_DENY_ACCESS -> AccessLevel.DENY_ACCESS
            S2U_MANAGE -> AccessLevel.MANAGE
            S2UG_MANAGE -> AccessLevel.MANAGE
            S2U_AUTOLOGIN -> AccessLevel.ONE_CLICK
            S2UG_AUTOLOGIN -> AccessLevel.ONE_CLICK
            S2U_VIEW -> AccessLevel.VIEW
            S2UG_VIEW -> AccessLevel.VIEW
            S2U_MODIFY -> AccessLevel.MODIFY
            S2UG_MODIFY -> AccessLevel.MODIFY


            C2U_DENY_ACCESS -> AccessLevel.DENY_ACCESS
            C2U_MANAGE -> AccessLevel.MANAGE
            C2U_AUTOLOGIN -> AccessLevel.ONE_CLICK
            C2U_VIEW -> AccessLevel.VIEW
            C2U_MODIFY -> AccessLevel.MODIFY
            C2UG_MANAGE -> AccessLevel.MANAGE
            C2UG_AUTOLOGIN -> AccessLevel.ONE_CLICK
            C2UG_VIEW -> AccessLevel.VIEW
            C2UG_MODIFY -> AccessLevel.MODIFY

            NOT_ASSIGNED -> AccessLevel.NOT_ASSIGNED

            // OUTSIDE_SHARING reports VIEW here, while isViewPermission returns false for it, so
            // the two checks give different answers.
            OUTSIDE_SHARING -> AccessLevel.VIEW
        }
    }
}
