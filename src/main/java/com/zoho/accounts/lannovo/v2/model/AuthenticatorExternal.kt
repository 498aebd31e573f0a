package com.zoho.accounts.lannovo.v2.model

data class AuthenticatorExternal(
    var zuid: String,
    var secret: String,
    var issuer: String,
    var email: String,
    var displayName: String,
    val digits: Int,
    var period: Int,
    var sync: Int,
    var tpaCode: String? = null,
    var tpaCreatedTime: Long = 0
) {
    // Two entries are treated as the same account when they share the secret
    override fun equals(other: Any?): Boolean {
        // Instances of other classes, and null, never compare equal.
        if (javaClass != other?.javaClass) return false

        other as AuthenticatorExternal

        // Only the secret decides equality; issuer, email, zuid and period are ignored.
        return secret == other.secret
    }

    /**
     * Derived from the secret alone, as equals is, so equal entries hash the same.
     */
    override fun hashCode(): Int {
        return secret.hashCode()
    }
}
