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
 * Adding a login: the organisation is on a paid plan (its passwords are enterprise ones, under its password
 * policy) and its default policy asks for at least 12 characters with a numeral. On the vault tab's add screen a
 * password that breaks the policy is refused with the policy's message; the generator's password (made under the
 * policy) is taken, and the login is saved and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class PasswordGeneratorDialogTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void addsWithTheGeneratorUnderThePolicy() throws Exception {
        servers.vault.setPlan(3, "Enterprise");
        servers.vault.putPasswordPolicy(new org.json.JSONObject().put("PASSWDRULENAME", "Strong").put("MINLENGTH", 12)
                .put("MAXLENGTH", 64).put("REQNUMERALS", true), true);
        VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        LandingPageActivity hub = VaultUser.openVaultTab();
        WebsiteEditFragment add = VaultScreens.quickAdd(hub, "Mail", "https://mail.example.com");
        add.binding.valueInput.setText("Mail");
        SecretViewHolder password = (SecretViewHolder) VaultScreens.row(add.binding.itemList, 1);
        TextView value = (TextView) password.binding.inputView;
        com.google.android.material.textfield.TextInputLayout layout =
                (com.google.android.material.textfield.TextInputLayout) password.binding.rootView;
        // A password shorter than the policy's 12 characters: refused with the policy's message.
        value.setText("Short1");
        org.junit.Assert.assertEquals(hub.getString(R.string.minimum_length_validation_error, 12), String.valueOf(layout.getError()));
        // Long enough but with no numeral: refused with that message.
        value.setText("Longer without numerals");
        org.junit.Assert.assertEquals(hub.getString(R.string.match_numeric_validation_error), String.valueOf(layout.getError()));
        // The password row's generator: its password goes into the field.
        password.binding.editView.performClick();
        VaultUser.waitFor(() -> add.getChildFragmentManager().findFragmentByTag(PasswordGeneratorDialog.class.getName()) != null);
        VaultUser.waitFor(() -> ComposeScreen.texts(hub).contains(hub.getString(R.string.string_2131953303)));
        ComposeScreen.click(hub, hub.getString(R.string.string_2131953303));
        VaultUser.waitFor(() -> value.getText().length() >= 12 && !value.getText().toString().startsWith("Longer"));
        org.junit.Assert.assertNull(layout.getError());
        add.binding.saveButton.performClick();
        VaultUser.waitFor(() -> servers.vault.calls.contains("POST /api/rest/json/v2/secrets"));

        VaultPasswordListFragment list = VaultUser.shown(VaultUser.openVaultTab(), VaultPasswordListFragment.class);
        VaultUser.waitFor(() -> list.vaultPasswordListAdapter.getItemCount() == 1);
    }
}
