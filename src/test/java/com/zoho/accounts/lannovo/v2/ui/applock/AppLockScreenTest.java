/*
 * Turns app lock on in the default preferences and fakes a secure keyguard with device credential
 * as the authenticator before the launcher is built, then drives Robolectric's biometric prompt.
 * The setup asserts the locked state every test starts from: nothing started, not finishing, the
 * unlock label shown and a prompt open. A successful unlock leads to the walkthrough and finishes
 * the launcher; one failed attempt followed by a user cancel leaves every locked sign unchanged.
 */
package com.zoho.accounts.lannovo.v2.ui.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.widget.TextView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

import app.notification.ViewUtilsKt;
import app.prefs.PrefsHelper;

/**
 * The launcher with app lock on, on a device with a screen lock: it shows the lock and asks for the unlock at once;
 * the prompt's result reaches the screen through BiometricAuthCallback and the screen's own BiometricCallback.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockScreenTest {

    private AppLockActivity activity;

    @Before
    public void startWithAppLockOn() {
        Application app = RuntimeEnvironment.getApplication();
        // As the security settings store it when the user turns app lock on.
        PrefsHelper.put(PrefsHelper.getDefaultSharedPreference(app), "isPassCodeLockNew", 1);
        Shadows.shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(BiometricManager.class));
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.DEVICE_CREDENTIAL);
        // setup() runs create, start and resume, and the idle that follows runs posted work such
        // as showing the prompt before the checks.
        activity = Robolectric.buildActivity(AppLockActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(ViewUtilsKt.isPassCodeLockEnabled(app));
        // Unlike the launcher with no lock, which starts the walkthrough at once, a locked
        // launcher has started nothing yet.
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        TextView unlock = activity.findViewById(R.id.unlock_button);
        assertEquals(activity.getString(R.string.gd_unlock), unlock.getText().toString());
        assertNotNull(ShadowBiometricPrompt.getCurrentPrompt());
    }

    @Test
    public void unlockingPassesToTheWalkthrough() {
        // Reporting success on the open prompt sends the result through the callbacks to the
        // screen; the idle lets it act before the intent is read.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WalkthroughActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedThenCancelledUnlockStaysLocked() {
        // A single failed attempt does not end the session, so the screen must neither finish nor
        // start anything.
        ShadowBiometricPrompt.failCurrentSessionOnce();
        ShadowLooper.idleMainLooper();
        assertStillLocked();
        // A user cancel then ends the session with an error, and the screen must still stay on its
        // lock.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Cancelled");
        ShadowLooper.idleMainLooper();
        assertStillLocked();
    }

    /**
     * Shares the locked-state checks so both steps of the failure test assert the same three
     * things.
     */
    private void assertStillLocked() {
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        TextView unlock = activity.findViewById(R.id.unlock_button);
        assertEquals(activity.getString(R.string.gd_unlock), unlock.getText().toString());
    }
}
