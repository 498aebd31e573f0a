/*
 * Gson TypeToken capturing the generic type HashMap<Long, SecretType> at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.db.SecretType;

import java.util.HashMap;

class SecretTypeMapType extends TypeToken<HashMap<Long, SecretType>> {
    public SecretTypeMapType() {}
}
