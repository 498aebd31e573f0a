/*
 * Holds one immutable authenticator entry, except for tpaCode, which can be reassigned. Its
 * equality and hashing depend on the secret alone.
 */
package app.model2

data class AuthenticatorExternal(
        val zuid: String,
        val secret: String,
        val issuer: String,
        val email: String,
        val displayName: String,
        val digits: Int,
        val period: Int,
        val sync: Int,
        var tpaCode: String?,
        val tpaCreatedTime: Long
) {
    /**
     * hashCode is derived from secret alone, so equal objects hash the same in sets.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false
        // Any object of another class is unequal, so the cast below cannot fail.
        if (AuthenticatorExternal::class.java != other.javaClass) return false

        other as AuthenticatorExternal
        // All other fields are ignored. Two entries with secret "ABC" but different issuers
        // compare equal, and only one of them stays in a set.
        return secret == other.secret
    }

    override fun hashCode(): Int {
        return secret.hashCode()
    }

    override fun toString(): String {
        return "AuthenticatorExternal(zuid=$zuid, secret=$secret, issuer=$issuer, email=$email, displayName=$displayName, digits=$digits, period=$period, sync=$sync, tpaCode=$tpaCode, tpaCreatedTime=$tpaCreatedTime)"
    }
}
