package com.zoho.sdk.vault.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.vault2.LoginViewModel;

import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.ScriptedWebView;
import vault.ui.VaultUser;

/**
 * The offline audit log: the vault's unlocks (and a refused passphrase) are audited; with the device
 * offline the SDK keeps them in its offline audit table, and once it is online again and the next audit reaches
 * the vault server, the kept ones follow and the table is emptied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class OfflineAuditTest {
    private static final String MASTER = "Correct horse 42!";
    private static final String UNLOCKED = "MasterPasswordEntered";
    private static final String REFUSED = "EnteredInvalidPassphrase";
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void keepsTheAuditsMadeOfflineAndSendsThemLater() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, MASTER);
        VaultUser.waitFor(() -> servers.vault.auditedOperations().contains(UNLOCKED));
        assertEquals(List.of(UNLOCKED), servers.vault.auditedOperations());

        // Offline: a refused passphrase and an unlock are audited into the offline table, nothing is sent.
        lock(vault);
        VaultUser.network(false);
        assertNotNull(VaultUser.unlock(new LoginViewModel(vault.vaultDependencies), "Correct horse 43!"));
        assertNull(VaultUser.unlock(new LoginViewModel(vault.vaultDependencies), MASTER));
        VaultUser.waitFor(() -> VaultUser.kept(vault).size() == 2);
        assertTrue(VaultUser.kept(vault).containsAll(List.of(UNLOCKED, REFUSED)));
        assertEquals(List.of(UNLOCKED), servers.vault.auditedOperations());

        // Online again: the next unlock's audit goes out, the kept ones after it, and the table empties.
        lock(vault);
        VaultUser.network(true);
        assertNull(VaultUser.unlock(new LoginViewModel(vault.vaultDependencies), MASTER));
        VaultUser.waitFor(() -> servers.vault.auditedOperations().size() == 4 && VaultUser.kept(vault).isEmpty());
        assertEquals(3, servers.vault.auditedOperations().stream().filter(UNLOCKED::equals).count());
        assertTrue(servers.vault.auditedOperations().contains(REFUSED));
    }

    private static void lock(VaultComponents vault) throws InterruptedException {
        vault.syncService.lockVault("the user locks the vault");
        VaultUser.waitFor(() -> !vault.syncService.isSessionUnlocked());
        assertFalse(vault.sessionProvider.lockState.isUnlocked());
    }
}
