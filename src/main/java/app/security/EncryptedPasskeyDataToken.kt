package app.security

import com.zoho.sdk.vault.db.EncryptedPasskeyData

/**
 * Type token capturing the encrypted passkey data type.
 */
class EncryptedPasskeyDataToken : V8.a_2<EncryptedPasskeyData>()
