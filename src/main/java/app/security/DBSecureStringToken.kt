package app.security

import com.zoho.sdk.vault.model.DBSecure

/**
 * Type token capturing the generic string-holding secure wrapper.
 */
class DBSecureStringToken : V8.a_2<DBSecure<String>>()
