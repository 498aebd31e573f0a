/*
 * Gson TypeToken capturing HashMap<String, User> at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.db.User;

import java.util.HashMap;

class UserMapType extends TypeToken<HashMap<String, User>> {
    public UserMapType() {}
}
