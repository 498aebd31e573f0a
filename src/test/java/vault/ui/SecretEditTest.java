package vault.ui;


import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.passwordpolicy.ui.WebsiteEditFragment;
import app.vault.fields.SecretViewHolder;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ScriptedWebView;

/**
 * Editing: the owner of a saved website login opens it from the vault tab's list; the details'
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
        PasswordDetailsFragment details = VaultScreens.saveAndOpen(servers.vault, "Mail", "https://mail.example.com", "Tr0ub4dor&3x");
        androidx.fragment.app.FragmentActivity tab = details.requireActivity();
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
        VaultUser.waitFor(() -> {
            RecyclerView.ViewHolder row = VaultScreens.laidOut(edited.binding.recyclerView, 0);
            return row != null && com.zoho.accounts.lannovo.host.HomeScreen.texts(row.itemView).contains("Work mail");
        });
    }
}
