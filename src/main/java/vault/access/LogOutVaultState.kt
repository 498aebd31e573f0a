package vault.access

/**
 * The user was logged out of the vault for logoutReason.
 */
data class LogOutVaultState(
    @JvmField val logoutReason: LogoutReason,
    @JvmField val errorMessage: String
) : VaultState()
