/*
 * Checks that launching the hub after a sign-in posts exactly one notification, and that its title
 * is the no-keystore string. The test starts the process, signs the rule's user in and launches
 * the landing activity, in that order. It then polls the shadow NotificationManager while draining
 * the main looper, because the reminder is posted by scheduled work and not during the launch
 * itself.
 */
package com.zoho.accounts.lannovo.v2.utils.receivers;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;

import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.SignedInUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The sync passphrase's reminder: the hub's start schedules the account's first reminder
 * (PassphraseReminderCoroutine, due at once); WorkManager runs its ReminderWorker, which posts the reminder, for a
 * user without authenticator sync the "no keystore" one.
 */
@RunWith(RobolectricTestRunner.class)
public class PassphraseReminderTest {
    /**
     * The user is signed in by the test's own signIn call, which comes after AppProcess.start()
     * and before the launch.
     */
    @Rule
    public final SignedInUser user = new SignedInUser().returning().later();

    @Test
    public void theHubsStartPostsThePassphraseReminder() throws Exception {
        AppProcess.start();
        user.signIn();
        AppStart.launch("com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity");
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = Shadows.shadowOf(notifications).getAllNotifications();
        // Polls for at most 100 rounds of 50 ms, about 5 seconds, and stops as soon as anything is
        // posted. Each round first runs the main looper's pending tasks and then reads the list
        // again.
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            posted = Shadows.shadowOf(notifications).getAllNotifications();
        }
        // Exactly one notification must be posted, so a duplicate reminder also fails the test.
        assertEquals(1, posted.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(app.shared.R.string.NOTIFY_NO_KEYSTORE),
                String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
    }
}
