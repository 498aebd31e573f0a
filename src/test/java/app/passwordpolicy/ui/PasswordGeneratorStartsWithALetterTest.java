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
import vault.ui.VaultScreens;
import vault.ui.VaultUser;

/**
 * Mend 073 (beside PasswordGeneratorDialogTest, in a class of its own: the vault tests sign in once a JVM, one JVM a
 * test class): the organisation's password policy asks passwords to start with a letter; on the vault tab's add
 * screen the generator's passwords do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class PasswordGeneratorStartsWithALetterTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    /** Mend 073: with "start with an alphabet" in the policy, the generator's password starts with a letter. */
    @Test
    public void generatedPasswordStartsWithALetter() throws Exception {
        servers.vault.setPlan(3, "Enterprise");
        servers.vault.putPasswordPolicy(new org.json.JSONObject().put("PASSWDRULENAME", "Strong").put("MINLENGTH", 12)
                .put("MAXLENGTH", 64).put("REQNUMERALS", true).put("REQSPCLCHAR", true).put("NUMOFSPCLCHAR", 6)
                .put("BEGINWITHLETTER", true), true);
        VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        LandingPageActivity hub = VaultUser.openVaultTab();
        WebsiteEditFragment add = VaultScreens.quickAdd(hub, "Mail", "https://mail.example.com");
        SecretViewHolder password = (SecretViewHolder) VaultScreens.row(add.binding.itemList, 1);
        TextView value = (TextView) password.binding.inputView;
        // A few generated passwords: each starts with a letter (2 of its 12 characters are letters).
        for (int i = 0; i < 3; i++) {
            value.setText("");
            password.binding.editView.performClick();
            VaultUser.waitFor(() -> add.getChildFragmentManager().findFragmentByTag(PasswordGeneratorDialog.class.getName()) != null);
            VaultUser.waitFor(() -> ComposeScreen.texts(hub).contains(hub.getString(R.string.string_2131953303)));
            ComposeScreen.click(hub, hub.getString(R.string.string_2131953303));
            VaultUser.waitFor(() -> value.getText().length() >= 12);
            String generated = value.getText().toString();
            org.junit.Assert.assertTrue(generated, Character.isLetter(generated.charAt(0)));
            VaultUser.waitFor(() -> add.getChildFragmentManager().findFragmentByTag(PasswordGeneratorDialog.class.getName()) == null);
        }
    }
}
