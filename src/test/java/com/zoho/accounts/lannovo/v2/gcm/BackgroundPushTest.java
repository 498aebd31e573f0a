package com.zoho.accounts.lannovo.v2.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import standin.MfaPart;

/** A push sign-in request that arrives while the app is in the background is posted as a notification. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundPushTest {
    private final MfaPart mfa = new MfaPart();
    @Rule
    public final SignedInUser user = new SignedInUser(mfa).later();

    @Test
    public void signInRequestInTheBackgroundIsANotificationThatOpensTheRequest() throws Exception {
        // The app's process as the system starts it (WorkManager: the analytics SDK schedules its sync when the app goes to the background).
        com.zoho.accounts.lannovo.host.AppProcess.start();
        Application app = RuntimeEnvironment.getApplication();
        // The screens the sign-in leaves started; the user then leaves the app (Home): each stops.
        List<Activity> started = new ArrayList<>();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity a) { started.add(a); }
            public void onActivityStopped(Activity a) { started.remove(a); }
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivityResumed(Activity a) { }
            public void onActivityPaused(Activity a) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
        mfa.setUp("10001", "fcm.device-10001");
        user.signIn();
        for (Activity activity : new ArrayList<>(started)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(activity);
        }
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // What the sign-in started is not the push's.
        }

        String push = mfa.signInRequest("10001", null, 0, System.currentTimeMillis());
        Bundle data = new Bundle();
        data.putString("notification", push);
        Robolectric.buildService(GCMService.class).create().get().onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();

        // No screen opens over whatever the user is doing; the request waits in the notification shade.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
        List<Notification> shown = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        // Tapping it opens the request's screen with the push.
        assertEquals(PushVerifyActivity.class.getName(),
                Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(push, Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent().getStringExtra("notification"));
    }
}
