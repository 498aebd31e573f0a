package com.zoho.accounts.lannovo.v2.ui.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.OldApp;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.AuthenticatorExternal;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.MigrationPart;

/**
 * The old app's data on the device: the launcher routes to the migration, which trades the old refresh token,
 * syncs, updates the device on the server (signed with the device key the old app registered), stores the account
 * and opens the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {
    @Rule
    public final SignedInUser user = new SignedInUser().later();

    @Test
    public void theOldAppsAccountIsMigratedFromTheLauncher() throws Exception {
        MigrationPart migration = OldApp.install(user.server, SignedInUser.ZUID, "ada@example.com", "Ada");
        Robolectric.buildActivity(AppLockActivity.class).setup();
        Next.screen(); // the walkthrough, which finds the old app's data
        assertTrue(Next.screen() instanceof MigrationV2Activity);
        Activity hub = null;
        for (int i = 0; i < 200 && hub == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            hub = Next.screen();
        }
        assertTrue("the migration opens the hub", hub instanceof LandingPageActivity);
        ZohoUser migrated = LannoVoDbHelper.findUserByZuid(SignedInUser.ZUID);
        assertNotNull(migrated);
        assertEquals("ada@example.com", migrated.getEmailId());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(SignedInUser.ZUID, app.getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE)
                .getString("current_user_zuid", ""));
        assertFalse("the old app's data is migrated once", app.getSharedPreferences("preferences.xml",
                Context.MODE_PRIVATE).getBoolean("mfa.setup.done", true));
        // The device update reached the server signed with the old app's device key, and the server keeps it.
        String pushId = "fcm.device-" + SignedInUser.ZUID;
        assertTrue(user.server.signedCalls(pushId) > 0);
        assertEquals(android.os.Build.MODEL, migration.device(SignedInUser.ZUID, pushId).getString("device_info"));
    }

    @Test
    public void anotherAccountsOldAuthenticatorsStayOutOfTheUsersMigration() {
        // The old version's table holds an authenticator the user added and one another account on the device added.
        LannoVoDbHelper.saveDevice(new AuthenticatorExternal(SignedInUser.ZUID, "JBSWY3DPEHPK3PXP", "GitHub",
                "ada@example.com", "Ada", 6, 30, 2, null, 0));
        LannoVoDbHelper.saveDevice(new AuthenticatorExternal("10002", "GEZDGNBVGY3TQOJQ", "Dropbox",
                "bob@example.com", "Bob", 6, 30, 2, null, 0));
        // What the migration takes into the user's list as added in the old version.
        List<AuthenticatorExternal> added = LannoVoDBHandler.INSTANCE.getAuthenticatorAddedList(SignedInUser.ZUID);
        assertEquals(1, added.size());
        assertEquals("JBSWY3DPEHPK3PXP", added.get(0).getSecret());
    }
}
