package com.zoho.accounts.lannovo.v2.ui.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountsServer;
import standin.DcMovePart;

/**
 * The user's account moved to another data centre: as the app opens the hub, the old data centre's launch sync
 * names the new one; the app syncs there, the new data centre takes the device over, and the app goes on with the
 * user's new zuid at the new accounts server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataCentreMoveTest {
    private static final String NEW_ZUID = "20001";

    @Rule
    public final SignedInUser user = new SignedInUser().returning();

    private AccountsServer eu;

    @After
    public void stopTheOtherDataCentre() {
        eu.stop();
    }

    @Test
    public void theHubMovesTheUserToTheDataCentreTheLaunchSyncNames() throws Exception {
        eu = new AccountsServer();
        DcMovePart dc = new DcMovePart();
        user.server.add(dc);
        eu.add(dc);
        dc.move(user.server, SignedInUser.ZUID, eu, NEW_ZUID, "eu");

        Activity lock = AppStart.launch("").get();
        lock.findViewById(R.id.skip).performClick();
        Next.screen(); // the walkthrough routes a user whose setup is done to the hub
        assertEquals(LandingPageActivity.class, Next.screen().getClass());
        ZohoUser moved = null;
        for (int i = 0; i < 200 && moved == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            moved = LannoVoDbHelper.findUserByZuid(NEW_ZUID);
        }
        assertNotNull("the user goes on under the new data centre's zuid", moved);
        assertNull(LannoVoDbHelper.findUserByZuid(SignedInUser.ZUID));
        assertEquals(eu.baseUrl(), moved.getBaseUrl());
        assertEquals("eu", moved.getLocation());
        assertTrue(dc.tookOver(NEW_ZUID, moved.getEncryptedDeviceToken()));
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(NEW_ZUID, app.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("current_user_zuid", ""));
        assertEquals(eu.baseUrl(), app.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("accounts-server", ""));
        // The sign-in SDK keeps the user's tokens under the new zuid, at the new data centre.
        assertEquals(eu.baseUrl(), IAMOAuth2SDK.Companion.a(app).getUserById(NEW_ZUID).accountsBaseUrl);
    }
}
