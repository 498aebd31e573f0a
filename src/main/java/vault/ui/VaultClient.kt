package vault.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import app.vault.ui.VaultBaseActivity
import com.zoho.sdk.vault.util.VaultComponents
import com.zoho.sdk.vault.util.VaultRegistry

/**
 * The signed-in user's vault, as the vault screens reach it: the one registered for the current
 * zuid, created on first use (what VaultBaseActivity's vault instance holds).
 */
fun Activity.vaultClient(): VaultComponents =
    VaultRegistry.getOrCreateVault(VaultBaseActivity.currentUserZuid())

fun Fragment.vaultClient(): VaultComponents = requireActivity().vaultClient()
