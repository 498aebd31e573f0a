package vault.ui;


import android.view.View;
import android.widget.TextView;

import app.passwordpolicy.ui.WebsiteEditFragment;
import app.vault.fields.SecretViewHolder;

import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ScriptedWebView;

/**
 * Issue 13, job 2 (edit): the owner of a saved website login opens it from the vault tab's list; the details'
 * menu (shown to a user who may manage it: the unlock stored the vault user's id) opens the edit screen, where
 * the name and the password are changed and saved; the list shows the edited login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class SecretEditTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void editsAPasswordFromItsDetails() throws Exception {
        VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        LandingPageActivity hub = VaultUser.openVaultTab();
        WebsiteEditFragment add = VaultScreens.quickAdd(hub, "Mail", "https://mail.example.com");
        SecretViewHolder password = (SecretViewHolder) VaultScreens.row(add.binding.itemList, 1);
        add.binding.valueInput.setText("Mail");
        ((TextView) password.binding.inputView).setText("Tr0ub4dor&3x");
        add.binding.saveButton.performClick();
        VaultUser.waitFor(() -> servers.vault.calls.contains("POST /api/rest/json/v2/secrets"));

        LandingPageActivity tab = VaultUser.openVaultTab();
        VaultPasswordListFragment list = VaultUser.shown(tab, VaultPasswordListFragment.class);
        VaultScreens.row(list.binding.recyclerView, 0).itemView.performClick();
        PasswordDetailsFragment details = VaultUser.shown(tab, PasswordDetailsFragment.class);
        VaultUser.waitFor(() -> details.binding.moreButton.hasOnClickListeners());
        details.binding.moreButton.performClick();
        WebsiteEditFragment edit = VaultUser.shown(tab, WebsiteEditFragment.class);
        VaultUser.waitFor(() -> "Mail".equals(edit.binding.titleInput.getText().toString()));
        SecretViewHolder editPassword = (SecretViewHolder) VaultScreens.row(edit.binding.itemList, 1);
        VaultUser.waitFor(() -> "Tr0ub4dor&3x".equals(((TextView) editPassword.binding.inputView).getText().toString()));
        edit.binding.valueInput.setText("Work mail");
        ((TextView) editPassword.binding.inputView).setText("C0rrect-B4ttery");
        edit.binding.saveButton.performClick();
        VaultUser.waitFor(() -> servers.vault.calls.stream().anyMatch(c -> c.startsWith("PUT /api/rest/json/v2/secrets/")));

        VaultPasswordListFragment edited = VaultUser.shown(VaultUser.openVaultTab(), VaultPasswordListFragment.class);
        VaultUser.waitFor(() -> edited.vaultPasswordListAdapter.getItemCount() == 1);
        View row = VaultScreens.row(edited.binding.recyclerView, 0).itemView;
        VaultUser.waitFor(() -> com.zoho.accounts.lannovo.host.HomeScreen.texts(row).contains("Work mail"));
    }
}
