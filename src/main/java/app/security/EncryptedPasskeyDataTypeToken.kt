/*
 * Gives Gson a TypeToken for EncryptedPasskeyData, which takes no type arguments.
 */
package app.security

import com.zoho.sdk.vault.db.EncryptedPasskeyData
import com.google.gson.reflect.TypeToken as TypeReference

class EncryptedPasskeyDataTypeToken : TypeReference<EncryptedPasskeyData>()
