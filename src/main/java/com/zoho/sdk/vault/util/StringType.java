/*
 * Gson TypeToken for the plain type String, with no generic argument.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;

class StringType extends TypeToken<String> {
    public StringType() {}
}
