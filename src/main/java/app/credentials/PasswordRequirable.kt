package app.credentials

import com.zoho.sdk.vault.db.Passkey
import com.zoho.sdk.vault.db.Secret

/**
 * An item that can hand over the password secret or the passkey it stands for; each throws when
 * the item has none.
 */
interface PasswordRequirable {
    fun requirePassword(): Secret

    fun requirePasskey(): Passkey
}
