/*
 * Gives delegated user-role set properties a fresh, empty HashSet as their default value.
 */
package com.zoho.sdk.vault.preference

import com.zoho.sdk.vault.model.UserRole
import kotlin.reflect.KProperty

internal class UserRolesPreferenceManager : AnyPreferenceManager<HashSet<UserRole>>() {

    override fun getDefaultValue(property: KProperty<*>): HashSet<UserRole> {
        return hashSetOf()
    }
}
