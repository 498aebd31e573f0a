package app.zennonix.init

/**
 * The key ServiceLocator's storage holder builds ZennonixDatabase with; it is made after the
 * SDK's preferences exist.
 */
internal class DbKey
