/*
 * Gson TypeToken that keeps Base64Encoded<Bitmap> as a full generic type at runtime.
 */
package com.zoho.sdk.vault.util;

import android.graphics.Bitmap;

import com.google.gson.reflect.TypeToken;
import com.zoho.sdk.vault.model.Base64Encoded;

class Base64BitmapType extends TypeToken<Base64Encoded<Bitmap>> {
    public Base64BitmapType() {}
}
