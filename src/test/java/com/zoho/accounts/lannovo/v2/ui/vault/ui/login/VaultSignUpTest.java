package com.zoho.accounts.lannovo.v2.ui.vault.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.vault2.LoginViewModel;

import com.zoho.accounts.lannovo.R;
import com.zoho.sdk.vault.rest.ApiSuccessResponse;
import com.zoho.sdk.vault.util.VaultComponents;
import com.zoho.sdk.vault.util.VaultRegistry;

import errors.VaultError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ScriptedWebView;
import vault.ui.VaultUser;

/**
 * The vault SDK: the signed-in user signs up for the vault on its sign-up screen (a master
 * passphrase only, as the vault's launcher opens it), then unlocks the vault with that passphrase as
 * the unlock screen does; a wrong passphrase is refused. The SDK's own cipher script runs
 * (ScriptedWebView) and the vault stand-in keeps only what the SDK encrypted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class VaultSignUpTest {
    private static final String MASTER = "Correct horse 42!";
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void signUpThenUnlockWithTheMasterPassphrase() throws Exception {
        VaultSignUpActivity signUp = VaultUser.signUp(servers.accounts, servers.vault, MASTER);
        assertTrue(String.valueOf(signUp.getViewModel().signUpResult.getValue()),
                signUp.getViewModel().signUpResult.getValue() instanceof ApiSuccessResponse);
        // The server holds the passphrase check the SDK encrypted, not the passphrase or the email.
        String stored = servers.vault.signedUpPassphrase();
        assertNotNull(stored);
        assertFalse(stored.contains(MASTER) || stored.contains("ada@example.com"));

        VaultComponents components = VaultRegistry.INSTANCE.forUser(10001L);
        LoginViewModel login = new LoginViewModel(components.vaultDependencies);
        VaultError refused = VaultUser.unlock(login, "Correct horse 43!");
        assertNotNull("a wrong passphrase is refused", refused);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wrong_passphrase_desc), refused.getMessage());
        assertFalse(components.sessionProvider.lockState.isUnlocked());

        assertNull(servers.vault.calls.toString(), VaultUser.unlock(login, MASTER));
        assertTrue(components.sessionProvider.lockState.isUnlocked());
        assertTrue(servers.vault.calls.toString(), servers.vault.calls.contains("GET /api/json/login?OPERATION_NAME=OPEN_VAULT"));
    }
}
