package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.accountSettings;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

/** Account settings' MFA switches: restrict sign-in to this app's approval, then turn MFA off (PUT .../modeupdate). */
@RunWith(RobolectricTestRunner.class)
public class MfaSettingsTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    /** The user flips the switch: a press, as a finger's (the listener ignores changes made by code). */
    private static void flip(CompoundButton toggle) {
        toggle.setPressed(true);
        toggle.performClick();
        toggle.setPressed(false);
        ShadowLooper.idleMainLooper();
    }

    /** The confirmation's positive button. */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(2131362408).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void restrictSignInThenDisableMfa() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        user.signIn();
        ZohoAccountSettingPage page = accountSettings();
        assertTrue(page.binding.enableSwitch.isChecked());

        // Restricting asks no screen lock of a user who set none up for the app (bio type 0).
        flip(page.binding.notifySwitch);
        confirm();
        waitFor(() -> mfa.user("10001").restrictSignIn);
        assertTrue(mfa.user("10001").restrictSignIn);
        waitFor(() -> LannoVoDbHelper.findUserByZuid("10001").isRestrictSignIn());
        assertTrue(LannoVoDbHelper.findUserByZuid("10001").isRestrictSignIn());

        // MFA off: the primary device confirms that it can't be undone here, then the device check.
        flip(page.binding.enableSwitch);
        confirm();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // The flip itself unchecks the switch; the server's answer is what the stored user waits for.
        waitFor(() -> !LannoVoDbHelper.findUserByZuid("10001").getSetupCompleted());
        assertFalse(mfa.user("10001").mfaEnabled);
        assertFalse(mfa.devices("10001").get("fcm.device-10001").setupCompleted);
        assertFalse(page.binding.enableSwitch.isChecked());
        assertFalse(LannoVoDbHelper.findUserByZuid("10001").getSetupCompleted());
    }
}
