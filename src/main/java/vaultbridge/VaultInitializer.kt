package vaultbridge

import android.content.Context
import com.google.android.gms.security.ProviderInstaller

/**
 * Started once by the application after the vault's host and executor are set: brings the
 * device's security provider up to date through Play services, so the vault's TLS 1.2
 * connections get a current provider. The update runs in the background; the listener hears
 * whether it was installed.
 */
class VaultInitializer(private val context: Context) {

    fun start(listener: ProviderInstaller.ProviderInstallListener) {
        ProviderInstaller.installIfNeededAsync(context, listener)
    }
}
