/*
 * Holds passkey registration options shaped like the WebAuthn credential creation options: relying
 * party, user, challenge, key parameters, timeout, credentials to exclude, authenticator selection
 * and attestation. Gson fills the private fields from keys matching the WebAuthn camelCase names.
 * Only four values have getters and only the challenge can be replaced, so the remaining fields
 * are read only by equals, hashCode and toString.
 */
package app.model2

import com.google.gson.annotations.SerializedName

class PasskeyOptions {

    @SerializedName("rp")
    private lateinit var rp: Rp

    @SerializedName("user")
    private lateinit var user: InternalUser

    @SerializedName("challenge")
    private lateinit var challenge: String

    /**
     * Declared as List<Any>, so Gson keeps each entry as a generic JSON value instead of a typed
     * object.
     */
    @SerializedName("pubKeyCredParams")
    private lateinit var pubKeyCredParams: List<Any>

    /**
     * Stays 0 when the JSON has no timeout key.
     */
    @SerializedName("timeout")
    private var timeout: Int = 0

    @SerializedName("excludeCredentials")
    private lateinit var excludeCredentials: List<ExcludeCredential>

    @SerializedName("authenticatorSelection")
    private lateinit var authenticatorSelection: AuthenticatorSelection

    @SerializedName("attestation")
    private lateinit var attestation: String

    fun getAuthenticatorSelection(): AuthenticatorSelection {
        return authenticatorSelection
    }

    fun getChallenge(): String {
        return challenge
    }

    fun getExcludeCredentials(): List<ExcludeCredential> {
        return this.excludeCredentials
    }

    fun getUser(): InternalUser {
        return user
    }

    /**
     * Replaces the challenge in place, which also changes later equals and hashCode results for
     * this object.
     */
    fun setChallenge(challenge: String) {
        this.challenge = challenge
    }

    override fun toString(): String {
        return "passkey(rp=$rp, user=$user, challenge=$challenge, pubKeyCredParams=$pubKeyCredParams, timeout=$timeout, excludeCredentials=$excludeCredentials, authenticatorSelection=$authenticatorSelection, attestation=$attestation)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasskeyOptions) return false

        if (rp != other.rp) return false
        if (user != other.user) return false
        if (challenge != other.challenge) return false
        if (pubKeyCredParams != other.pubKeyCredParams) return false
        if (timeout != other.timeout) return false
        if (excludeCredentials != other.excludeCredentials) return false
        if (authenticatorSelection != other.authenticatorSelection) return false
        if (attestation != other.attestation) return false

        return true
    }

    /**
     * Uses the same 31-based fold and field order as equals, adds timeout as its raw Int, and
     * needs all seven lateinit fields set first.
     */
    override fun hashCode(): Int {
        var result = rp.hashCode()
        result = 31 * result + user.hashCode()
        result = 31 * result + challenge.hashCode()
        result = 31 * result + pubKeyCredParams.hashCode()
        result = 31 * result + timeout
        result = 31 * result + excludeCredentials.hashCode()
        result = 31 * result + authenticatorSelection.hashCode()
        result = 31 * result + attestation.hashCode()
        return result
    }
}
