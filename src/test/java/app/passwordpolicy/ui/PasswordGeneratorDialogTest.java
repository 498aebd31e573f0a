package app.passwordpolicy.ui;


import android.widget.TextView;

import app.vault.fields.SecretViewHolder;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ScriptedWebView;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultScreens;
import vault.ui.VaultUser;

/**
 * Issue 13, job 3: a website login is added from the vault tab with a password the generator makes under the
 * vault's password policy (the stand-in's default policy: at least 8 characters); it is saved and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class PasswordGeneratorDialogTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void addsWithTheGeneratorUnderThePolicy() throws Exception {
        VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        LandingPageActivity hub = VaultUser.openVaultTab();
        WebsiteEditFragment add = VaultScreens.quickAdd(hub, "Mail", "https://mail.example.com");
        add.binding.valueInput.setText("Mail");
        SecretViewHolder password = (SecretViewHolder) VaultScreens.row(add.binding.itemList, 1);
        // The password row's generator: its password goes into the field.
        password.binding.editView.performClick();
        VaultUser.waitFor(() -> add.getChildFragmentManager().findFragmentByTag(PasswordGeneratorDialog.class.getName()) != null);
        VaultUser.waitFor(() -> ComposeScreen.texts(hub).contains(hub.getString(R.string.string_2131953303)));
        ComposeScreen.click(hub, hub.getString(R.string.string_2131953303));
        TextView value = (TextView) password.binding.inputView;
        VaultUser.waitFor(() -> value.getText().length() >= 8);
        add.binding.saveButton.performClick();
        VaultUser.waitFor(() -> servers.vault.calls.contains("POST /api/rest/json/v2/secrets"));

        VaultPasswordListFragment list = VaultUser.shown(VaultUser.openVaultTab(), VaultPasswordListFragment.class);
        VaultUser.waitFor(() -> list.vaultPasswordListAdapter.getItemCount() == 1);
    }
}
