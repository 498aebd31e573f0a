package vault.access

/**
 * The state of a vault as its session moves through sign-up, unlock, lock and logout. Each state
 * is persisted as a short code plus the few fields it carries.
 */
sealed class VaultState
