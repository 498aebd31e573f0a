package com.zoho.accounts.lannovo.v2.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import app.prefs.PrefsHelper;

import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.MfaPart;

/** Firebase renews this device's push token: the hub moves the MFA device on the server to the new token. */
@RunWith(RobolectricTestRunner.class)
public class PushTokenRenewalTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Before
    public void startServer() throws Exception {
        // The app runs on Android's VM: Retrofit hands its answers to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Test
    public void renewedTokenReachesTheServerAsTheHubOpens() throws Exception {
        mfa.setUp("10001", "fcm.device-10001");
        Intent hub = Shadows.shadowOf(user.signIn()).getNextStartedActivity();
        // The user's config holds the token the device is registered with (as after the move from the old app or an
        // earlier renewal); GCMService keeps a renewed token there (a user with no config row keeps none).
        app.auth.flow.AccountSessionHelper.getCurrentUser().storeFcmToken("fcm.device-10001");
        // Firebase hands the app a new token (as it does after a restore or a data wipe of Play services).
        Robolectric.buildService(GCMService.class).create().get().onNewToken("fcm.renewed-10001");
        Robolectric.buildActivity(LandingPageActivity.class, hub.putExtra("set_Default", 2)).setup();
        for (int i = 0; i < 200 && mfa.devices("10001").get("fcm.renewed-10001") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The device goes on under the new token, still the primary; the app signs with it from now on.
        assertNotNull(mfa.devices("10001").get("fcm.renewed-10001"));
        assertEquals(true, mfa.devices("10001").get("fcm.renewed-10001").primary);
        assertNull(mfa.devices("10001").get("fcm.device-10001"));
        for (int i = 0; i < 100 && !"fcm.renewed-10001".equals(fcmId()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("fcm.renewed-10001", fcmId());
    }

    private static String fcmId() {
        return PrefsHelper.getPrefs(RuntimeEnvironment.getApplication()).getString("fcm_id", null);
    }
}
