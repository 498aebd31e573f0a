/*
 * Subclasses Gson's TypeToken so DBSecure<String> keeps its String argument at runtime.
 */
package app.security

import com.zoho.sdk.vault.model.DBSecure
import com.google.gson.reflect.TypeToken as TypeReference

class DBSecureStringTypeToken : TypeReference<DBSecure<String>>()
