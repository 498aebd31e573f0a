package app.passwordpolicy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.paging.PagedList;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.sdk.vault.db.Secret;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.ScriptedWebView;
import standin.VaultServer;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * The vault SDK: a website login is added from the hub's vault tab on the
 * add screen the website list opens (WebsiteEditFragment, as showQuickAdd opens it); the SDK encrypts
 * it and posts it to v2/secrets, stores the saved secret the server sends back, and the vault tab
 * lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class WebsiteEditFragmentTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void addsAWebsiteLogin() throws Exception {
        VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        LandingPageActivity hub = openVaultTab();
        WebsiteEditFragment add = new WebsiteEditFragment();
        Bundle args = new Bundle();
        args.putBoolean("isEdit", false);
        args.putBoolean("isQuickAdd", true);
        args.putString("q_webName", "Mail");
        args.putString("q_webUrl", "https://mail.example.com");
        args.putString("q_webDesc", "");
        args.putLong("sec_id", 0L);
        args.putLong("sec_type", VaultServer.WEB_ACCOUNT);
        add.setArguments(args);
        hub.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, add, WebsiteEditFragment.class.getSimpleName()).commitNow();
        VaultUser.waitFor(() -> add.addViewModel.secretToAdd != null && add.addViewModel.secretToAdd.getValue() != null);
        // Refused inputs: a blank name and a URL that is none are refused with their messages, and
        // nothing is sent.
        add.binding.valueInput.setText("");
        add.binding.saveButton.performClick();
        assertEquals(hub.getString(R.string.string_2131951794), String.valueOf(add.binding.valueInput.getError()));
        add.binding.valueInput.setText("Mail");
        add.binding.notesInput.setText("not a url");
        add.binding.saveButton.performClick();
        assertEquals(hub.getString(R.string.string_2131953312), String.valueOf(add.binding.notesInput.getError()));
        assertFalse(servers.vault.calls.contains("POST /api/rest/json/v2/secrets"));
        add.binding.notesInput.setText("");
        add.binding.saveButton.performClick();
        VaultUser.waitFor(() -> servers.vault.calls.contains("POST /api/rest/json/v2/secrets"));

        VaultPasswordListFragment list = (VaultPasswordListFragment) openVaultTab().getSupportFragmentManager()
                .findFragmentByTag(VaultPasswordListFragment.class.getSimpleName());
        VaultUser.waitFor(() -> list.vaultPasswordListAdapter.getItemCount() == 1);
        assertEquals("Mail", ((PagedList<Secret>) list.getViewModel().getSecrets().getValue()).get(0).getName());
    }

    private static LandingPageActivity openVaultTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingPageActivity.class).putExtra("set_Default", 3);
        return Robolectric.buildActivity(LandingPageActivity.class, intent).setup().get();
    }
}
