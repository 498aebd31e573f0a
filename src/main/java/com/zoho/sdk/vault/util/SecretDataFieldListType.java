/*
 * Gson TypeToken that keeps List<SecretDataField> as a full generic type at runtime.
 */
package com.zoho.sdk.vault.util;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.model.SecretDataField;

import java.util.List;

class SecretDataFieldListType extends TypeToken<List<SecretDataField>> {
    public SecretDataFieldListType() {}
}
