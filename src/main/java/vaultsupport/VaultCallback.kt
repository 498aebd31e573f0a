package vaultsupport

import android.content.Intent
import com.google.android.gms.security.ProviderInstaller

/**
 * Hears the outcome of the security provider update the application starts for the vault. A
 * failed update (no Play services, or one the user must repair) leaves the platform's provider
 * in use, so neither outcome needs more.
 */
class VaultCallback : ProviderInstaller.ProviderInstallListener {

    override fun onProviderInstalled() {
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
    }
}
