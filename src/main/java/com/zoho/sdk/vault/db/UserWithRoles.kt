/*
 * Pairs a user with role mappings, which must be assigned before reading.
 */
package com.zoho.sdk.vault.db

import androidx.annotation.Keep

@Keep
data class UserWithRoles(
    var userWithNoRoles: User
) {
    lateinit var rolesMapping : List<UserRoleMapping>
}
