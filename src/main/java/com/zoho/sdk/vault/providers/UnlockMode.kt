/*
 * Lists the unlock modes, each carrying an associatedData string.
 */
package com.zoho.sdk.vault.providers

import androidx.annotation.Keep

@Keep
enum class UnlockMode(
    internal val associatedData: String
) {
    ManualUnlock(associatedData = "manualUnlock"),
    BiometricUnlock(associatedData = "biometricUnlock"),
    LockscreenUnlock(associatedData = "lockscreenUnlock"),
    PinUnlock(associatedData = "pinUnlock"),

    /**
     * The three deprecated SingleVault entries reuse the associatedData of BiometricUnlock,
     * LockscreenUnlock and PinUnlock, so that string alone cannot tell them apart.
     */
    @Deprecated("Deprecated")
    SingleVaultBiometricUnlock("biometricUnlock"),

    @Deprecated("Deprecated")
    SingleVaultLockscreenUnlock("lockscreenUnlock"),

    @Deprecated("Deprecated")
    SingleVaultPinUnlock("pinUnlock")
}
