package passkeys

/**
 * A stored passkey as the autofill and credential screens read it: its name and owner, the
 * relying party and credential ids, its times, and its private key once decrypted.
 */
interface PasskeyRequirable {
    var displayName: String
    var lastModifiedTime: Long
    var credId: String
    var uid: String
    var rpId: String
    var username: String
    var passkeyCreationTime: Long
    var lastUsedTimeMs: Long
    val credPrivateKey: String
}
