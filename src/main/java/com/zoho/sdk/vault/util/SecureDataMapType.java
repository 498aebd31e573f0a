/*
 * Gson TypeToken that keeps HashMap<String, SecureData> as a full generic type at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.model.SecureData;

import java.util.HashMap;

class SecureDataMapType extends TypeToken<HashMap<String, SecureData>> {
    public SecureDataMapType() {}
}
