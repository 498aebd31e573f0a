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
     * Combines every field with the usual multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = zuid.hashCode()
        result = 31 * result + secret.hashCode()
        result = 31 * result + issuer.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + digits
        result = 31 * result + period
        result = 31 * result + sync
        result = 31 * result + (tpaCode?.hashCode() ?: 0)
        result = 31 * result + tpaCreatedTime.hashCode()
        return result
    }
}
