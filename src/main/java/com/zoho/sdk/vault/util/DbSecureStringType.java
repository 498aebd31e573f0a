/*
 * Gson TypeToken capturing the generic type DBSecure<String> at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.model.DBSecure;

class DbSecureStringType extends TypeToken<DBSecure<String>> {
    public DbSecureStringType() {}
}
