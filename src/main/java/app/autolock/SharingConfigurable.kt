package app.autolock

/**
 * Whether the vault's plan allows sharing, and whether sharing has been set up for the
 * organisation.
 */
interface SharingConfigurable {
    val isSharingConfigurationCompleted: Boolean
    val isSharingEnabledPlan: Boolean
}
