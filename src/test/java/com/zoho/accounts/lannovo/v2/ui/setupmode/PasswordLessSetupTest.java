package com.zoho.accounts.lannovo.v2.ui.setupmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.zohoauth.ModeSummaryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

/** Passwordless sign-in set up from the screen a first sign-in reaches. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLessSetupTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa, new standin.RecoveryPart()).later();

    /** Started activity of a screen, waited for while the server answers. */
    static Intent next(android.app.Activity activity) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 seconds; each round runs the main looper so answers
        // posted there are handled, then checks for a started intent.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // The failure names the screen that started nothing, through AppStart.describe.
        throw new AssertionError("nothing started from " + AppStart.describe(activity));
    }

    @Test
    public void goPasswordlessSetsThisDeviceUp() throws Exception {
        user.signIn();
        // Only the intent the launched activity starts is kept; it is built below as the
        // passwordless screen.
        Intent first = Shadows.shadowOf(AppStart.launch("").get()).getNextStartedActivity();
        PasswordLessActivity screen = Robolectric.buildActivity(PasswordLessActivity.class, first).setup().get();
        screen.findViewById(R.id.btn_enable).performClick();
        ShadowLooper.idleMainLooper();
        // The device check (screen lock) passes.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        // The biometric success is handled on the main looper, which next() runs while it waits
        // for the summary.
        Intent summaryIntent = next(screen);
        assertEquals(ModeSummaryActivity.class.getName(), summaryIntent.getComponent().getClassName());
        ModeSummaryActivity summary = Robolectric.buildActivity(ModeSummaryActivity.class, summaryIntent).setup().get();
        summary.findViewById(R.id.continue_button).performClick();
        Intent after = next(summary);

        // The server keeps this device as the user's primary, set up for passwordless sign-in (mode 2).
        MfaPart.Device device = mfa.devices("10001").values().iterator().next();
        assertTrue(device.primary);
        assertTrue(device.setupCompleted);
        assertEquals(2, mfa.user("10001").mode);
        // The local row must agree with the server on mode, setup and primary.
        ZohoUser user = LannoVoDbHelper.findUserByZuid("10001");
        assertEquals(2, user.getMode());
        assertTrue(user.getSetupCompleted());
        assertTrue(user.isPrimary());
        // With sync off, the recovery setup follows.
        assertEquals(MfaRecoverySetupActivity.class.getName(), after.getComponent().getClassName());

        // Its recovery passphrase is created (the user's sync is off: no codes to show), and the hub follows.
        MfaRecoverySetupActivity recovery = Robolectric.buildActivity(MfaRecoverySetupActivity.class, after).setup().get();
        // The passphrase dialog comes up once the main looper runs; the latest dialog is taken as
        // it.
        ShadowLooper.idleMainLooper();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) dialog.findViewById(R.id.passphrase_edit)).setText("Correct-Horse-9");
        ((android.widget.TextView) dialog.findViewById(R.id.confirm_passphrase_edit)).setText("Correct-Horse-9");
        // The checkbox is marked pressed before its click, as a real touch would leave it.
        dialog.findViewById(R.id.passphrase_checkbox).setPressed(true);
        dialog.findViewById(R.id.passphrase_checkbox).performClick();
        dialog.findViewById(R.id.passphrase_save).performClick();
        // Saving the passphrase must start the hub.
        assertEquals(com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity.class.getName(),
                next(recovery).getComponent().getClassName());
    }
}
