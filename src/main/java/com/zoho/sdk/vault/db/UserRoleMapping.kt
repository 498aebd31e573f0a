/*
 * Pairs a user id with one role, defaulting to -1 and USER.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep
import com.zoho.sdk.vault.model.UserRole

@Keep
data class UserRoleMapping(
    var userId : Long = -1,
    var role: UserRole  = UserRole.USER
)
