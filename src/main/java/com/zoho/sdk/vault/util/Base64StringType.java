/*
 * Gson TypeToken capturing the generic type Base64Encoded<String> at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.model.Base64Encoded;

class Base64StringType extends TypeToken<Base64Encoded<String>> {
    public Base64StringType() {}
}
