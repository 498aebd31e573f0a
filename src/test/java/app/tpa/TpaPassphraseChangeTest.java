package app.tpa;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryFromHub;
import com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.phone.PassphraseDialogFragment;
import standin.RecoveryPart;
import standin.TpaSyncPart;

/**
 * The sync passphrase changed from the recovery screen while the authenticator backs up under it: the
 * current passphrase confirms the change, the server keeps the new one's key and the backup is encrypted again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class TpaPassphraseChangeTest {
    private static final String SECRET = "JBSWY3DPEHPK3PXP";
    private final RecoveryPart recovery = new RecoveryPart();
    private final TpaSyncPart sync = new TpaSyncPart();
    @Rule
    public final SignedInUser user = new SignedInUser(recovery, sync);

    @Test
    public void thePassphraseIsChangedAndTheBackupFollowsIt() throws Exception {
        LandingPageActivity hub = RecoveryFromHub.hub();
        TpaPage.add(hub, "GitHub", "ada@example.com", SECRET);
        TpaCloudSyncTest.backUp(hub, "Correct-Horse-9");
        // The recovery screen: with sync on, setting up the passphrase again resets the backup; the current one confirms it.
        ZohoAccountSettingPage settings = SettingsScreens.accountSettings();
        settings.binding.rowTwo.performClick();
        RecoveryActivity screen = (RecoveryActivity) SettingsScreens.next(settings);
        RecoveryFromHub.waitFor(() -> !screen.loadingDialog.isAdded());
        screen.binding.cancelButton.performClick();
        TpaPage.settle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((TextView) confirm.findViewById(2131362752)).setText("Correct-Horse-9");
        confirm.findViewById(2131362408).performClick();
        RecoveryFromHub.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("") instanceof PassphraseDialogFragment);
        // The new passphrase, twice.
        PassphraseDialogFragment change = (PassphraseDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        ((TextView) change.binding.imageView).setText("Battery-Staple-7");
        ((TextView) change.binding.subtitleText).setText("Battery-Staple-7");
        ((View) change.binding.iconView).performClick();
        ((View) change.binding.actionText).performClick();
        RecoveryFromHub.waitFor(() -> !change.isAdded());
        // The server keeps the new passphrase's key, and the backup is encrypted again under it.
        assertEquals(new AESCrypt().generatePBKDF2KeyString("Battery-Staple-7", recovery.passphrase("10001").optString("rec_salt")),
                recovery.passphrase("10001").optString("cipher_text"));
        RecoveryFromHub.waitFor(() -> SECRET.equals(TpaCloudSyncTest.secretOf(sync, recovery, "GitHub", "Battery-Staple-7")));
        assertEquals(SECRET, TpaCloudSyncTest.secretOf(sync, recovery, "GitHub", "Battery-Staple-7"));
        // The app keeps the new passphrase itself in the user's existing settings row, not a blank in its place.
        assertEquals("Battery-Staple-7", LannoVoDbHelper.findUserByZuid("10001").getPassphrase());
    }
}
