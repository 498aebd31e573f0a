package com.zoho.sdk.vault.providers;

import static org.junit.Assert.assertEquals;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.sdk.vault.model.SecretAttributes;
import com.zoho.sdk.vault.model.SecretFilter;
import com.zoho.sdk.vault.util.VaultComponents;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import standin.ScriptedWebView;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * The SDK's search of the stored secrets by a site (SecretAttributes.searchUrl, as its callers that fill a
 * site's login ask it): the logins stored for the site, not those of another domain whose name ends in the
 * site's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class SecretUrlSearchTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void aSitesSearchLeavesOutOtherDomainsEndingInItsName() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        long mail = servers.vault.putSecret(VaultUser.webLogin("Mail")
                .put("secretmultipleurl", new JSONArray().put("https://example.com/login")));
        servers.vault.putSecret(VaultUser.webLogin("Other mail")
                .put("secretmultipleurl", new JSONArray().put("https://otherexample.com/login")));
        // The vault tab lists both and keeps them in the SDK's database.
        LandingPageActivity tab = VaultUser.openVaultTab();
        VaultPasswordListFragment list = VaultUser.shown(tab, VaultPasswordListFragment.class);
        VaultUser.waitFor(() -> list.vaultPasswordListAdapter.getItemCount() == 2);

        SecretAttributes site = new SecretAttributes(new URL("https://example.com/"), null, null, SecretFilter.ALL,
                null, null, null, false, null, false, false, 0);
        // Off the main thread, where Room reads.
        assertEquals(List.of(mail), CompletableFuture.supplyAsync(() ->
                vault.mainProvider.queryLocalSecretIds(site, false, null)).get());
    }
}
