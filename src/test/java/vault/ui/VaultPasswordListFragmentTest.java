package vault.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.paging.PagedList;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.sdk.vault.db.Secret;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ScriptedWebView;
import standin.VaultServer;

/**
 * The vault SDK: the hub's vault tab lists the secrets the vault server holds (v1/secrets,
 * fetched when the SDK's database has none) and caches them in the SDK's database, from which the
 * tab lists them again with the server gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class VaultPasswordListFragmentTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void listsTheServersSecretsAndReadsThemOffline() throws Exception {
        VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        // A website login stored earlier (from the vault's web client).
        servers.vault.putSecret(new JSONObject().put("secretname", "Mail").put("classification", "P").put("istrashed", false)
                .put("accounttype", VaultServer.WEB_ACCOUNT).put("creationtime", 1).put("lastmodifiedtime", 1));

        VaultPasswordListFragment list = openVaultTab();
        VaultUser.waitFor(() -> shown(list) == 1);
        assertEquals("Mail", ((PagedList<Secret>) list.getViewModel().getSecrets().getValue()).get(0).getName());
        assertTrue(servers.vault.calls.contains("GET /api/rest/json/v1/secrets"));

        // Offline: the server is gone; the tab lists the secret from the SDK's database.
        servers.vault.stop();
        int calls = servers.vault.calls.size();
        VaultPasswordListFragment offline = openVaultTab();
        VaultUser.waitFor(() -> shown(offline) == 1);
        assertEquals("Mail", ((PagedList<Secret>) offline.getViewModel().getSecrets().getValue()).get(0).getName());
        assertEquals(calls, servers.vault.calls.size());
    }

    /** The hub opened on its vault tab; the tab's list. */
    private static VaultPasswordListFragment openVaultTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class).putExtra("set_Default", 3);
        LandingPageActivity hub = Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
        return (VaultPasswordListFragment) hub.getSupportFragmentManager()
                .findFragmentByTag(VaultPasswordListFragment.class.getSimpleName());
    }

    private static int shown(VaultPasswordListFragment list) {
        return list.vaultPasswordListAdapter.getItemCount();
    }
}
