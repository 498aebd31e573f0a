package app.security

import com.zoho.sdk.vault.model.DBSecure
import reflect.TypeReference

/**
 * Keeps the generic type DBSecure of String available at runtime.
 */
class DBSecureStringTypeToken : TypeReference<DBSecure<String>>()
