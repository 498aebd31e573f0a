package app.security

import com.zoho.sdk.vault.model.SecureData
import reflect.TypeReference

/**
 * Keeps the element type of the SecureData list available at runtime.
 */
class SecureDataListTypeToken : TypeReference<ArrayList<SecureData>>()
