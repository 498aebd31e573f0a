package app.autolock

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The unlocked key material of one vault and whether a close of it has been asked for. The vault
 * counts as unlocked while it holds an encryption key; closing it blanks the keys.
 */
class VaultLockState {
    @JvmField var encryptionKey: String = ""
    @JvmField var privateKey: String = ""
    @JvmField var orgKey: String = ""

    /** Set by the one caller that starts a lock; cleared once the vault is closed. */
    @JvmField val closeRequested = AtomicBoolean(false)

    fun isUnlocked(): Boolean = encryptionKey.isNotEmpty()
}
