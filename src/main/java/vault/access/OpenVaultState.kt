package vault.access

/**
 * The vault is unlocked and its data can be read.
 */
object OpenVaultState : VaultState()
