/*
 * Gson TypeToken capturing the generic type HashSet<UserRole> at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.model.UserRole;

import java.util.HashSet;

class UserRoleHashSetType extends TypeToken<HashSet<UserRole>> {
    public UserRoleHashSetType() {}
}
