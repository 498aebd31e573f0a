package app.security

import app.secretview.toSecretProps
import app.secretview.visitSecureData
import com.zoho.sdk.vault.db.Secret

/**
 * Ties an assembled or edited secret to the signed-in user: sets its zuid, and gives every
 * SecureData it holds the secret's identity and the read-only state asked for. Base of
 * SecretWithColumnInfoInternal's companion.
 */
abstract class CompanionHelper {

    fun checkAndUpdatePermission(secret: Secret, zuid: Long, isReadOnly: Boolean) =
        prepareColumnInfo(secret, zuid, isReadOnly)

    companion object {
        @JvmStatic
        fun prepareColumnInfo(secret: Secret, zuid: Long, isReadOnly: Boolean) {
            // zuid first: the secret's identity is built from it.
            secret.zuid = zuid
            val props = secret.toSecretProps()
            visitSecureData(secret, null) {
                it.secretProps = props
                it.isReadOnly = isReadOnly
            }
        }
    }
}
