/*
 * Lists the kinds of audit events. The string each constant carries is the same as its Gson
 * SerializedName, so JSON output and lookups by code use one and the same value.
 */
package com.zoho.sdk.vault.model

import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
enum class AuditType(val code: String) {
    @SerializedName("MasterPasswordEntered")
    VAULT_UNLOCKED("MasterPasswordEntered"),

    @SerializedName("UnlockedUsingBiometrics")
    VAULT_UNLOCKED_USING_BIOMETRICS("UnlockedUsingBiometrics"),

    @SerializedName("UnlockedUsingDeviceLock")
    VAULT_UNLOCKED_USING_DEVICE_LOCK("UnlockedUsingDeviceLock"),

    @SerializedName("UnlockedUsingVaultPin")
    VAULT_UNLOCKED_USING_VAULT_PIN("UnlockedUsingVaultPin"),

    @SerializedName("EnteredInvalidPassphrase")
    FAILED_VAULT_UNLOCK_ATTEMPT("EnteredInvalidPassphrase"),

    @SerializedName("SecretViewed")
    SECRET_VIEWED("SecretViewed"),

    @SerializedName("CopiedToClipboard")
    COPIED_TO_CLIPBOARD("CopiedToClipboard"),

    @SerializedName("AutoFill")
    AUTOFILL("AutoFill"),

    @SerializedName("AutoSubmit")
    AUTOFILL_SUBMIT("AutoSubmit"),

    @SerializedName("PasskeyAccessed")
    PASSKEY_ACCESSED("PasskeyAccessed");

    companion object {

        @JvmStatic
        fun getFromCode(code: String): AuditType {
            // Matches the code exactly and with case, so "secretviewed" does not find
            // SECRET_VIEWED. A code that matches no constant makes first throw
            // NoSuchElementException.
            return entries.first { it.code == code }
        }
    }
}
