package vault.access

/**
 * The session must be checked and, if it is no longer valid, logged out.
 */
object CheckAndLogOutVaultState : VaultState()
