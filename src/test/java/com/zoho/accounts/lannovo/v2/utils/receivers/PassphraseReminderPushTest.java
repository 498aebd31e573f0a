package com.zoho.accounts.lannovo.v2.utils.receivers;

import static org.junit.Assert.assertEquals;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import app.auth.flow.ReminderPushHelper;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;

/**
 * The passphrase reminder with the reminder push on (the console's remote config values): a posted reminder
 * registers the next one. The values are loaded once a process, so this runs apart from PassphraseReminderTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = PassphraseReminderPushTest.Device.class)
public class PassphraseReminderPushTest {

    /** The console has the reminder push on, every day. */
    public static class Device extends AnalyticsDevice {
        @Override
        protected void console(AnalyticsServer server) {
            server.setRemoteConfig("enable_reminder_push", "true");
            server.setRemoteConfig("reminder_push_day", "1");
        }
    }

    @Test
    public void aReminderForAUserWithoutSyncIsNotForcedAgain() throws Exception {
        // The app runs (its start loads the console's values); a user without sync is stored on the device.
        AppStart.launch("");
        ZohoUser user = new ZohoUser();
        user.zuid = "10001";
        LannoVoDbHelper.updateUser(user);
        // The reminder comes due (ReminderWorker) and is posted.
        ReminderPushHelper reminders = new ReminderPushHelper(RuntimeEnvironment.getApplication());
        reminders.onLocalReminder(reminders.buildPushPayload(System.currentTimeMillis(), "10001"));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, Shadows.shadowOf(notifications).getAllNotifications().size());
        // It registers the next one without forcing it: the user has no sync passphrase record, so none is due and
        // none is queued.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.zoho.myzoho.prefs", Context.MODE_PRIVATE);
        assertEquals(null, prefs.getStringSet("reminder_worker_push_request_code10001", null));
    }
}
