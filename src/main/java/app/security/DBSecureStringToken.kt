/*
 * Captures DBSecure<String> as a full generic type for Gson deserialization.
 */
package app.security

import com.zoho.sdk.vault.model.DBSecure

class DBSecureStringToken : com.google.gson.reflect.TypeToken<DBSecure<String>>()
