package vault.access

/**
 * No vault state was ever saved, or it was cleared.
 */
object EmptyVaultState : VaultState()
