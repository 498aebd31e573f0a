package callback

/**
 * What the vault SDK holds as its parent callback (VaultUtils.getParentCallback()); callers cast it
 * to the application's NotificationBuilderImpl for its notification builder and its OAuth tokens.
 */
interface NotificationFactory
