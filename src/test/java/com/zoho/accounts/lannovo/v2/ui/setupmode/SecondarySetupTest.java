/*
 * Checks secondary setup when another phone, dt.pixel-10001, is already the user's MFA primary.
 * After sign-in, the launched screen's skip button leads through the screens that follow to the
 * secondary notice, while this device is still not set up. Leaving the notice reaches the hub,
 * whose authentication tab card sets the device up. The server and the database must then both
 * show it as set up but not primary.
 */
package com.zoho.accounts.lannovo.v2.ui.setupmode;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.MfaPart;

/** MFA set up on another phone: this device, new to the account, is told so after sign-in and set up as a secondary. */
@RunWith(RobolectricTestRunner.class)
public class SecondarySetupTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    /** The screens the app opened in turn; the last one. */
    private static Activity last(Activity from) {
        // Next.screen() is drained until it returns null, so the result is the last screen opened,
        // or from itself if none opened.
        for (Activity next = Next.screen(); next != null; next = Next.screen()) {
            from = next;
        }
        return from;
    }

    @Test
    public void thisDeviceIsSetUpAsASecondaryFromTheHub() throws Exception {
        mfa.setUp("10001", "dt.pixel-10001");
        user.signIn();
        Activity lock = AppStart.launch("").get();
        lock.findViewById(R.id.skip).performClick();
        Activity shown = last(lock);
        assertTrue(AppStart.describe(shown), shown instanceof SetupSecondaryActivity);
        // Before the card is used, the server still has this device's setup open.
        assertFalse(mfa.devices("10001").get("fcm.device-10001").setupCompleted);

        // Leaving the notice goes to the hub; its authentication tab's card sets this device up.
        shown.findViewById(R.id.backgroundView).performClick();
        Activity hub = last(shown);
        assertTrue(AppStart.describe(hub), hub instanceof LandingPageActivity);
        hub.findViewById(R.id.navigation_authentication_layout).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The authentication tab's card; the click sends the setup request.
        hub.findViewById(R.id.viewFindViewById16).performClick();
        // waitFor gives the server's answer up to 200 rounds of 50 ms; the asserts after it do not
        // wait.
        waitFor(() -> LannoVoDbHelper.findUserByZuid("10001").getSetupCompleted());
        assertTrue(mfa.devices("10001").get("fcm.device-10001").setupCompleted);
        assertFalse(mfa.devices("10001").get("fcm.device-10001").primary);
        // The other phone stays the primary.
        assertTrue(mfa.devices("10001").get("dt.pixel-10001").primary);
        assertTrue(LannoVoDbHelper.findUserByZuid("10001").getSetupCompleted());
        assertFalse(LannoVoDbHelper.findUserByZuid("10001").isPrimary());
    }
}
