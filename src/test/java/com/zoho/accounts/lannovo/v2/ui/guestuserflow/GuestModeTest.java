package com.zoho.accounts.lannovo.v2.ui.guestuserflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.prefs.PrefsHelper;
import app.tpa.GuestPassphraseFragment;
import app.tpa.TpaFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.authenticator.GuestUserSync2FAActivity;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.AccountsServer;

/**
 * Guest mode: from the walkthrough the user goes on without an account to the authenticator; later the guest's
 * "Sync account" leads to the guest sync screen, the user signs in there through the accounts server, the account
 * is stored, the device leaves guest mode and the screen moves on to its passphrase step, where the user creates the
 * sync passphrase and the authenticator sync is turned on.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestModeTest {
    @Test
    public void aGuestSignsInLaterFromTheSyncScreen() throws Exception {
        AccountsServer server = new AccountsServer();
        standin.RecoveryPart recovery = new standin.RecoveryPart();
        standin.TpaSyncPart tpaSync = new standin.TpaSyncPart();
        server.add(recovery).add(tpaSync);
        try {
            AppProcess.start();
            SignedIn.device(server, "10001", true);
            Application app = RuntimeEnvironment.getApplication();
            WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // "Continue as guest"
            walkthrough.binding.primaryButton.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(PrefsHelper.getPrefs(app).getBoolean("is_guest_login_flow", false));
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(GuestUserFlowActivity.class.getName(), next.getComponent().getClassName());
            GuestUserFlowActivity guest = Robolectric.buildActivity(GuestUserFlowActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            assertNotNull(guest.getSupportFragmentManager().findFragmentByTag(TpaFragment.class.getSimpleName()));

            // "Sync account", allowed in its dialog (its allow button, view 2131363184), opens the guest sync screen.
            guest.findViewById(R.id.actionText).performClick();
            ShadowLooper.idleMainLooper();
            ShadowDialog.getLatestDialog().findViewById(2131363184).performClick();
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(app).getNextStartedActivity();
            assertEquals(GuestUserSync2FAActivity.class.getName(), next.getComponent().getClassName());
            GuestUserSync2FAActivity sync = Robolectric.buildActivity(GuestUserSync2FAActivity.class, next).setup().get();
            ShadowLooper.idleMainLooper();
            assertNull(LannoVoDbHelper.findUserByZuid("10001"));

            // Sign in with an account: the server's page opens, the user signs in there and the redirect comes back.
            sync.findViewById(R.id.zoho_sign_in_row).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(app).getNextStartedActivity().getAction());
            SignedIn.redirect(server, server.issueCode("10001", "ada@example.com", "Ada"));
            for (int i = 0; i < 200 && !sync.signInCompleted; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertTrue(sync.signInCompleted);
            assertEquals("ada@example.com", LannoVoDbHelper.findUserByZuid("10001").getEmailId());
            assertFalse(PrefsHelper.getPrefs(app).getBoolean("is_guest_login_flow", true));
            assertEquals(1, sync.stepViewPager.getCurrentItem());
            GuestPassphraseFragment passphrase = (GuestPassphraseFragment) sync.getSupportFragmentManager()
                    .getFragments().stream().filter(f -> f instanceof GuestPassphraseFragment).findFirst().get();
            assertEquals(View.VISIBLE, passphrase.createPassphraseLayout.getVisibility());

            // The guest's sync: a passphrase created and confirmed, the acknowledgement ticked, Create passphrase.
            // A confirmation that differs is refused on the device; nothing reaches the server.
            passphrase.createPassphrase.setText("Correct-Horse-9");
            passphrase.confirmPassphrase.setText("Correct-Horse-8");
            ((android.widget.CheckBox) passphrase.parentView.findViewById(R.id.remove_passphrase_checkbox)).setChecked(true);
            passphrase.syncPassphraseCTA.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(guest.getString(R.string.passphrase_does_not_match_txt), ShadowToast.getTextOfLatestToast());
            assertNull(recovery.passphrase("10001"));
            passphrase.confirmPassphrase.setText("Correct-Horse-9");
            passphrase.syncPassphraseCTA.performClick();
            for (int i = 0; i < 100 && !(tpaSync.syncOn("10001")
                    && LannoVoDbHelper.findUserByZuid("10001").isSyncEnabled()); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            // The passphrase is kept on the server (its salts and the key it encrypts), and the user's
            // authenticator accounts sync, here and on the server.
            assertNotNull(recovery.passphrase("10001"));
            assertTrue(tpaSync.syncOn("10001"));
            assertTrue(LannoVoDbHelper.findUserByZuid("10001").isSyncEnabled());
        } finally {
            server.stop();
        }
    }
}
