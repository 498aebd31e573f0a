package app.tpa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.backupcode.PassphraseAddAndEditDialogFragment;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryFromHub;
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.RecoveryPart;
import standin.TpaSyncPart;

/** The authenticator: the accounts backed up to the cloud under the sync passphrase, restored on a fresh install. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TpaCloudSyncTest {
    private static final String SECRET = "JBSWY3DPEHPK3PXP";
    private final RecoveryPart recovery = new RecoveryPart();
    private final TpaSyncPart sync = new TpaSyncPart();
    @Rule
    public final SignedInUser user = new SignedInUser(recovery, sync);

    /** The stored account named [name] of the user's backup, or null. */
    static JSONObject backedUp(TpaSyncPart sync, String name) {
        JSONArray groups = sync.groups("10001");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray secrets = groups.optJSONObject(i).optJSONArray("totpsecrets");
            for (int j = 0; j < secrets.length(); j++) {
                if (name.equals(secrets.optJSONObject(j).optString("app_name"))) return secrets.optJSONObject(j);
            }
        }
        return null;
    }

    /** The backed-up secret of the account [name], opened with the key of [passphrase], or null when it does not open. */
    static String secretOf(TpaSyncPart sync, RecoveryPart recovery, String name, String passphrase) {
        try {
            String key = new AESCrypt().generatePBKDF2KeyString(passphrase, recovery.passphrase("10001").optString("enc_salt"));
            return new JSONObject(new AESCrypt().decryptAES(backedUp(sync, name).getString("app_secret"), key, "GCM")).getString("secret");
        } catch (Exception e) {
            return null;
        }
    }

    /** The tab's Sync account: no passphrase yet, so its setup is offered; the passphrase is set and sync turns on. */
    static void backUp(FragmentActivity hub, String passphrase) throws Exception {
        TpaPage.tab(hub).binding.actionText.performClick();
        TpaPage.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        TpaPage.settle();
        PassphraseAddAndEditDialogFragment create = (PassphraseAddAndEditDialogFragment) hub.getSupportFragmentManager().findFragmentByTag("");
        View page = create.requireView();
        ((TextView) page.findViewById(R.id.recovery_passphrase)).setText(passphrase);
        page.findViewById(R.id.mfa_lannovo_continue).performClick();
        ((TextView) page.findViewById(R.id.re_recovery_passphrase)).setText(passphrase);
        page.findViewById(R.id.mfa_lannovo_done).performClick();
        RecoveryFromHub.waitFor(() -> hub.getString(R.string.authenticator_sync_success_msg).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void accountsAreBackedUpUnderThePassphraseAndRestoredOnAFreshInstall() throws Exception {
        FragmentActivity hub = TpaPage.hub();
        TpaPage.add(hub, "GitHub", "ada@example.com", SECRET);
        // and imported from a file (its folder with Dropbox and another GitHub), as new accounts the backup posts.
        TpaPage.importFile(hub, "src/test/resources/tpa/accounts.txt");
        backUp(hub, "Correct-Horse-9");
        assertTrue(sync.syncOn("10001"));
        assertTrue(TpaPage.rows(hub).toString(), TpaPage.rows(hub).contains("Dropbox"));
        assertEquals("GEZDGNBVGY3TQOJQ", secretOf(sync, recovery, "Dropbox", "Correct-Horse-9"));
        // The server holds the account with its secret encrypted under the passphrase's key, never in plain.
        JSONObject stored = backedUp(sync, "GitHub");
        assertFalse(stored.toString(), stored.toString().contains(SECRET));
        assertEquals(SECRET, secretOf(sync, recovery, "GitHub", "Correct-Horse-9"));

        // As on a fresh install: the user signs out, which wipes the app's data, signs in again and restores.
        new com.zoho.accounts.lannovo.v2.utils.MyZohoUtil().removeUserAndApp(hub);
        TpaPage.settle();
        user.signIn();
        FragmentActivity restored = TpaPage.hub();
        assertEquals(hub.getString(R.string.common_restore_secrets), ((TextView) TpaPage.tab(restored).binding.actionText).getText().toString());
        TpaPage.tab(restored).binding.actionText.performClick();
        TpaPage.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((TextView) confirm.findViewById(R.id.input_passphrase)).setText("Correct-Horse-9");
        confirm.findViewById(R.id.dialog_positive_button).performClick();
        RecoveryFromHub.waitFor(() -> TpaPage.rows(restored).contains("GitHub"));
        assertTrue(TpaPage.rows(restored).toString(), TpaPage.hasCode(TpaPage.rows(restored), SECRET, 6, 30, "HmacSHA1"));
        assertTrue(TpaPage.rows(restored).toString(), TpaPage.hasCode(TpaPage.rows(restored), "GEZDGNBVGY3TQOJQ", 6, 30, "HmacSHA1"));
    }
}
