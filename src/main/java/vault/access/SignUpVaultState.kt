package vault.access

/**
 * The user still has to sign up: for the vault itself, or, when isSignUp is true, for its master
 * password.
 */
data class SignUpVaultState(
    @JvmField val isSignUp: Boolean
) : VaultState()
