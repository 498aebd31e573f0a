package vaultsupport

import bridge.NotificationBuilderImpl

/**
 * The vault SDK's host, kept by the application when it sets up the vault.
 */
object VaultHostHolder {
    @JvmField
    var host: NotificationBuilderImpl? = null
}
