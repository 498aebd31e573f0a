package app.vault.ui2;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import app.tpa.VaultListFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.ScriptedWebView;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * A user who signed up for the vault opens the hub's vault tab; it shows the vault's
 * unlock screen, the master passphrase typed there unlocks the vault and the tab lists the passwords the
 * server holds; the list's search narrows them to the one whose name matches.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class VaultPasswordFragmentTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void unlocksFromTheVaultTabListsAndSearches() throws Exception {
        // Retrofit answers on the main thread, as on a device: the unlock stores what its fetches bring off it.
        com.zoho.accounts.lannovo.host.SignedIn.mainThreadCallbacks();
        VaultUser.signUp(servers.accounts, servers.vault, "Correct horse 42!");
        servers.vault.putSecret(VaultUser.webLogin("Mail"));
        servers.vault.putSecret(VaultUser.webLogin("Bank"));

        LandingPageActivity hub = VaultUser.openVaultTab();
        VaultPasswordFragment unlock = VaultUser.shown(hub, VaultPasswordFragment.class);
        VaultUser.waitFor(() -> unlock.getViewModel().loginResult.getValue() != null);
        unlock.vaultBinding.inputField.setText("Correct horse 42!");
        unlock.vaultBinding.submitButton.performClick();
        // After the unlock the screen offers biometric unlock (the device has biometrics); the user declines.
        VaultUser.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.id_2131362405) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.id_2131362405).performClick();
        VaultPasswordListFragment list = VaultUser.shown(hub, VaultPasswordListFragment.class);
        VaultUser.waitFor(() -> list.isResumed() && list.vaultPasswordListAdapter.getItemCount() == 2);

        list.showSearch();
        VaultListFragment search = VaultUser.shown(hub, VaultListFragment.class);
        VaultUser.waitFor(() -> search.secretListAdapter.getItemCount() == 2);
        ((EditText) search.binding.editView).setText("Ban");
        VaultUser.waitFor(() -> search.secretListAdapter.getItemCount() == 1);
        assertEquals("Bank", search.secretListAdapter.getCurrentList().get(0).getName());
    }
}
