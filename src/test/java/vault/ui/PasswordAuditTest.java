package vault.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.vault.fields.SecretViewHolder;

import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.ScriptedWebView;

/**
 * The offline audit log, written by the app's own screens: on a password's details (opened from the vault
 * tab's list) its reveal is audited at once; with the device offline its copy is kept in the SDK's offline audit
 * table and not sent; online again, the next reveal's audit goes out and the kept copy follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ScriptedWebView.class)
public class PasswordAuditTest {
    private static final String VIEWED = "SecretViewed";
    private static final String COPIED = "CopiedToClipboard";
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void auditsTheRevealAndKeepsTheCopyMadeOffline() throws Exception {
        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        PasswordDetailsFragment details = VaultScreens.saveAndOpen(servers.vault, "Mail", "https://mail.example.com", "Tr0ub4dor&3x");
        VaultUser.waitFor(() -> "Mail".equals(details.binding.expiryText.getText().toString()));
        SecretViewHolder shown = (SecretViewHolder) VaultScreens.row(details.binding.historyList, 0);

        shown.binding.extraView.performClick();
        VaultUser.waitFor(() -> servers.vault.auditedOperations().contains(VIEWED));

        VaultUser.network(false);
        shown.binding.imageView.performClick();
        VaultUser.waitFor(() -> VaultUser.kept(vault).equals(List.of(COPIED)));
        assertFalse(servers.vault.auditedOperations().contains(COPIED));

        VaultUser.network(true);
        // Hidden and revealed again: the reveal's audit is sent, and the copy kept offline after it.
        shown.binding.extraView.performClick();
        shown.binding.extraView.performClick();
        VaultUser.waitFor(() -> servers.vault.auditedOperations().contains(COPIED) && VaultUser.kept(vault).isEmpty());
        assertEquals(2, servers.vault.auditedOperations().stream().filter(VIEWED::equals).count());
    }
}
