package com.zoho.sdk.vault.providers;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.zoho.sdk.vault.db.Chamber;
import com.zoho.sdk.vault.db.Secret;
import com.zoho.sdk.vault.model.ChamberAttributes;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.util.VaultComponents;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.ScriptedWebView;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * The folders (v2/chambers) are fetched through the SDK's server client and saved as the SDK
 * saves a full folder list (ChamberRepository.saveChambers); the vault tab's list, asked for one folder,
 * fetches its secrets (v1/secrets with the folder) into the SDK's database. With the server gone, a new vault
 * tab lists the folder's secrets and reads its name from the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class ChamberRepositoryTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void fetchesFoldersAndTheirSecretsAndReadsThemOffline() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        long finance = servers.vault.putChamber(new JSONObject().put("chambername", "Finance").put("chamberuserid", 1));
        servers.vault.putChamber(new JSONObject().put("chambername", "Travel").put("chamberuserid", 1));
        long payroll = servers.vault.putSecret(VaultUser.webLogin("Payroll"));
        servers.vault.putSecret(VaultUser.webLogin("Mail"));
        servers.vault.putInChamber(finance, payroll);

        // On a worker thread, as the SDK reads and writes its database.
        java.util.concurrent.CompletableFuture<Void> synced = java.util.concurrent.CompletableFuture.runAsync(() -> {
            try {
                List<Chamber> folders = vault.vaultApi.getChambers(1, true, 100, null).execute().body().getOperation().getDetails();
                vault.syncCoordinator.saveChambers(folders, new ChamberAttributes(), false, true, true, true);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
        VaultUser.waitFor(synced::isDone);
        synced.get();
        VaultPasswordListFragment list = VaultUser.shown(VaultUser.openVaultTab(), VaultPasswordListFragment.class);
        list.getViewModel().applyAttributes(inFolder(finance));
        VaultUser.waitFor(() -> List.of("Payroll").equals(names(list)));

        // Offline: the server is gone; the folder and its secrets come from the SDK's database.
        servers.vault.stop();
        int calls = servers.vault.calls.size();
        VaultPasswordListFragment offline = VaultUser.shown(VaultUser.openVaultTab(), VaultPasswordListFragment.class);
        offline.getViewModel().applyAttributes(inFolder(finance));
        VaultUser.waitFor(() -> List.of("Payroll").equals(names(offline)));
        LiveData<Object> title = offline.getViewModel().getChamberName().invoke(inFolder(finance));
        AtomicReference<Object> name = new AtomicReference<>();
        title.observeForever(name::set);
        VaultUser.waitFor(() -> name.get() != null);
        assertEquals("Finance", name.get());
        assertEquals(calls, servers.vault.calls.size());
    }

    private static SecretAttributes inFolder(long chamberId) {
        SecretAttributes attributes = new SecretAttributes();
        attributes.setChamberId(chamberId);
        return attributes;
    }

    private static List<String> names(VaultPasswordListFragment list) {
        PagedList<Secret> shown = list.getViewModel().getSecrets().getValue();
        List<String> names = new ArrayList<>();
        for (int i = 0; shown != null && i < shown.size(); i++) {
            names.add(shown.get(i) == null ? null : shown.get(i).getName());
        }
        return names;
    }
}
