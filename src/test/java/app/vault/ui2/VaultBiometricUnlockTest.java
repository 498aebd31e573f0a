package app.vault.ui2;

import app.resources.VariantHolder;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.sdk.vault.providers.UnlockMode;
import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBiometricPrompt;

import standin.ScriptedWebView;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * A user who turned biometric unlock on opens the hub's vault tab with the vault locked: the unlock screen asks for
 * the biometric check by itself, and the check passed opens the vault's list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class VaultBiometricUnlockTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void aStoredBiometricTokenUnlocksWithBiometrics() throws Exception {
        com.zoho.accounts.lannovo.host.SignedIn.mainThreadCallbacks();
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        // Biometric unlock was turned on earlier (its token stored); the vault is locked again.
        String zuid = RuntimeEnvironment.getApplication().getSharedPreferences("com.zoho.myzoho.prefs", 0)
                .getString("current_user_zuid", "");
        new VariantHolder(RuntimeEnvironment.getApplication()).getPrefs().edit().putString("vault_bio_unlock_token" + zuid,
                vault.unlockManager.getUnlockToken(UnlockMode.BiometricUnlock)).commit();
        vault.syncService.lockVault("locked");
        VaultUser.waitFor(() -> !vault.sessionProvider.lockState.isUnlocked());

        LandingPageActivity hub = VaultUser.openVaultTab();
        VaultUser.shown(hub, VaultPasswordFragment.class);
        VaultUser.waitFor(() -> hub.getSupportFragmentManager().findFragmentByTag("androidx.biometric.BiometricFragment") != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        VaultPasswordListFragment list = VaultUser.shown(hub, VaultPasswordListFragment.class);
        VaultUser.waitFor(list::isResumed);
    }
}
