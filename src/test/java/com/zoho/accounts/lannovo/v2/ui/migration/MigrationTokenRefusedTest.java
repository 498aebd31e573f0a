package com.zoho.accounts.lannovo.v2.ui.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.OldApp;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The old app's data on the device, but its refresh token was revoked: the accounts server refuses to trade it (an
 * error status, no token in the reply), and the migration screen tells the user instead of crashing. (A class of its
 * own: a second app start in MigrationTest's JVM breaks on the first one's state.)
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationTokenRefusedTest {
    @Rule
    public final SignedInUser user = new SignedInUser().later();

    @Test
    public void aRefusedRefreshTokenShowsTheMigrationsFailure() throws Exception {
        OldApp.install(user.server, SignedInUser.ZUID, "ada@example.com", "Ada");
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("preferences.xml", Context.MODE_PRIVATE).edit()
                .putString("refresh_token", "rt.revoked").commit();
        Robolectric.buildActivity(AppLockActivity.class).setup();
        Next.screen(); // the walkthrough, which finds the old app's data
        Activity migration = Next.screen();
        assertTrue(migration instanceof MigrationV2Activity);
        Dialog failure = null;
        for (int i = 0; i < 200 && failure == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            Dialog shown = ShadowDialog.getLatestDialog();
            failure = shown != null && shown.isShowing() ? shown : null;
        }
        assertNotNull("the migration screen reports the refused token", failure);
        assertEquals(app.getString(R.string.notify),
                ((TextView) failure.findViewById(R.id.id_2131362410)).getText().toString());
        assertEquals(app.getString(R.string.server_connect_error_message),
                ((TextView) failure.findViewById(R.id.titleTV)).getText().toString());
        assertFalse(migration.isFinishing());
        assertNull("no hub opens", Next.screen());
        assertNull(LannoVoDbHelper.findUserByZuid(SignedInUser.ZUID));
    }
}
