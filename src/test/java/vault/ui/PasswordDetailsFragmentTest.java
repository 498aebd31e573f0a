package vault.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import app.vault.fields.SecretViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ScriptedWebView;

/**
 * A website login saved with its password is opened from the vault tab's list; its details show
 * the password masked, the reveal shows it in clear (decrypted with the vault's key) and the copy puts it on the
 * clipboard.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class PasswordDetailsFragmentTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void opensAPasswordRevealsAndCopiesIt() throws Exception {
        VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        PasswordDetailsFragment details = VaultScreens.saveAndOpen(servers.vault, "Mail", "https://mail.example.com", "Tr0ub4dor&3x");
        VaultUser.waitFor(() -> "Mail".equals(details.binding.expiryText.getText().toString()));
        SecretViewHolder shown = (SecretViewHolder) VaultScreens.row(details.binding.historyList, 0);
        TextView value = (TextView) shown.binding.inputView;
        assertTrue(value.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        // Reveal: the password in clear.
        shown.binding.extraView.performClick();
        VaultUser.waitFor(() -> "Tr0ub4dor&3x".equals(value.getText().toString())
                && !(value.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod));
        // Copy: the password on the clipboard.
        shown.binding.imageView.performClick();
        ClipboardManager clipboard = (ClipboardManager) details.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        VaultUser.waitFor(() -> clipboard.hasPrimaryClip());
        assertEquals("Tr0ub4dor&3x", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
