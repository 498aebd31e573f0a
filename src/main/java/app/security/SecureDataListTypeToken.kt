/*
 * Keeps the ArrayList<SecureData> element type, which erasure would drop, for Gson.
 */
package app.security

import com.zoho.sdk.vault.model.SecureData
import com.google.gson.reflect.TypeToken as TypeReference

class SecureDataListTypeToken : TypeReference<ArrayList<SecureData>>()
