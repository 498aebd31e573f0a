package app.vault.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.vault.ui.login.VaultSignUpActivity;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.util.VaultRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import standin.ScriptedWebView;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * The sign-up: a signed-in user without a vault opens the hub's vault tab; the vault server says
 * the user has not signed up, so the tab shows the vault's sign-up panel, whose button opens the sign-up screen. The
 * master passphrase set there signs the user up, unlocks the vault and the tab shows the open, empty vault.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class ComposeHostFragmentTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void signsUpFromTheVaultTabAndLandsOnTheOpenVault() throws Exception {
        VaultUser.signIn(servers.accounts, servers.vault);
        LandingPageActivity hub = VaultUser.openVaultTab();
        VaultUser.shown(hub, ComposeHostFragment.class);
        ComposeScreen.click(hub, hub.getString(2131953290));

        Intent started = Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals(VaultSignUpActivity.class.getName(), started.getComponent().getClassName());
        VaultSignUpActivity signUp = Robolectric.buildActivity(VaultSignUpActivity.class, started).setup().get();
        VaultUser.waitFor(() -> signUp.getViewModel().passwordPolicies.getValue() instanceof ApiSuccessResponse);
        // The passphrase typed twice: a confirmation that differs keeps the sign-up from going on.
        signUp.binding.passwordInput.setText("Correct horse 42!");
        signUp.binding.emailInput.setText("Correct horse 24!");
        signUp.binding.rememberCheckBox.setChecked(true);
        assertFalse(signUp.binding.nextButton.isEnabled());
        signUp.binding.rememberCheckBox.setChecked(false);
        signUp.binding.emailInput.setText("Correct horse 42!");
        signUp.binding.rememberCheckBox.setChecked(true);
        signUp.binding.submitButton.performClick();
        VaultUser.waitFor(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(signUp).getResultCode());
        assertTrue(servers.vault.signedUpPassphrase() != null);

        Shadows.shadowOf(hub).receiveResult(started, Activity.RESULT_OK, null);
        VaultPasswordListFragment list = VaultUser.shown(hub, VaultPasswordListFragment.class);
        assertTrue(VaultRegistry.INSTANCE.forUser(10001L).sessionProvider.lockState.isUnlocked());
        VaultUser.waitFor(() -> list.isResumed() && list.vaultPasswordListAdapter.getItemCount() == 0);
    }
}
