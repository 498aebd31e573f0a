package app.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.backupcode.PassphraseAddAndEditDialogFragment;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryFromHub;
import com.zoho.accounts.lannovo.v2.utils.auth.AESCrypt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.login.ApiClientFactory;
import standin.AccountsServer;
import standin.RecoveryPart;

/** The sync passphrase: created from the recovery screen, a wrong one refused, a forgotten one reset from the hub. */
@RunWith(RobolectricTestRunner.class)
public class PassphraseTest {
    private AccountsServer server;
    private final RecoveryPart recovery = new RecoveryPart();

    @Before
    public void signIn() throws Exception {
        server = new AccountsServer().add(recovery);
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
    }

    @After
    public void stopServer() {
        System.clearProperty(ApiClientFactory.BASE_URL_PROPERTY);
        server.stop();
    }

    /** The key the server keeps for a passphrase: derived from it with the stored recovery salt. */
    private String keyOf(String passphrase) {
        return new AESCrypt().generatePBKDF2KeyString(passphrase, recovery.passphrase("10001").optString("rec_salt"));
    }

    @Test
    public void createRefuseAWrongOneAndResetAForgottenOne() throws Exception {
        LandingPageActivity hub = RecoveryFromHub.hub();
        RecoveryActivity recoveryScreen = RecoveryFromHub.open(hub);
        recoveryScreen.binding.cancelButton.performClick();
        ShadowLooper.idleMainLooper();
        PassphraseDialogFragment dialog = (PassphraseDialogFragment) recoveryScreen.getSupportFragmentManager().findFragmentByTag("");
        ((TextView) dialog.binding.imageView).setText("Correct-Horse-9");
        ((TextView) dialog.binding.subtitleText).setText("Correct-Horse-8");
        ((View) dialog.binding.iconView).performClick();
        ((View) dialog.binding.actionText).performClick();
        // Passphrases that differ are refused on the device; nothing is sent.
        assertEquals(dialog.getString(2131952803), ShadowToast.getTextOfLatestToast());
        assertNull(recovery.passphrase("10001"));
        ((TextView) dialog.binding.subtitleText).setText("Correct-Horse-9");
        ((View) dialog.binding.actionText).performClick();
        RecoveryFromHub.waitFor(() -> !dialog.isAdded());
        assertEquals(keyOf("Correct-Horse-9"), recovery.passphrase("10001").optString("cipher_text"));
        recoveryScreen.finish();

        // The hub's Sync account asks for the passphrase: a wrong one is refused by the server.
        hub.findViewById(R.id.actionText).performClick();
        ShadowLooper.idleMainLooper();
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        ((TextView) confirm.findViewById(R.id.input_passphrase)).setText("Wrong-Horse-1");
        int toasts = ShadowToast.shownToastCount();
        confirm.findViewById(R.id.dialog_positive_button).performClick();
        RecoveryFromHub.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(hub.getString(R.string.wrong_passphrase_desc), ShadowToast.getTextOfLatestToast());
        assertEquals(keyOf("Correct-Horse-9"), recovery.passphrase("10001").optString("cipher_text"));

        // Forgot passphrase (the same dialog's link, the warning's positive button): a new one replaces it.
        hub.findViewById(R.id.actionText).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.forgot_passphrase).performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive_button).performClick();
        ShadowLooper.idleMainLooper();
        PassphraseAddAndEditDialogFragment reset =
                (PassphraseAddAndEditDialogFragment) hub.getSupportFragmentManager().findFragmentByTag("");
        View resetView = reset.requireView();
        ((TextView) resetView.findViewById(R.id.recovery_passphrase)).setText("Battery-Staple-7");
        resetView.findViewById(R.id.mfa_lannovo_continue).performClick();
        ((TextView) resetView.findViewById(R.id.re_recovery_passphrase)).setText("Battery-Staple-7");
        resetView.findViewById(R.id.mfa_lannovo_done).performClick();
        RecoveryFromHub.waitFor(() -> keyOf("Battery-Staple-7").equals(recovery.passphrase("10001").optString("cipher_text")));
        assertEquals(keyOf("Battery-Staple-7"), recovery.passphrase("10001").optString("cipher_text"));
    }
}
