package app.autolock

/**
 * Told when a vault has been closed (locked and its keys blanked); kept weakly in the vault's
 * AppContextHolder listener list.
 */
fun interface VaultCloseListener {
    fun onVaultClosed()
}
