package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Moves on to the screen the app opened, as the system would. */
public final class Next {
    private Next() {
    }

    /**
     * What the app's servers and IO threads answer reaches the main thread, which takes it: two seconds of it, as a
     * user looks at the screen.
     */
    public static void answers() {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the activity the app started last (null when it started none) and returns it. */
    public static Activity screen() {
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A request the system answers (its settings, a permission request, a picker) opens no screen of the app:
        // what the app asked it for is printed, and the next screen the app started is taken.
        while (intent != null && intent.getComponent() == null) {
            java.util.List<android.content.pm.ResolveInfo> found =
                    RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
            if (!found.isEmpty()) {
                intent.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
                break;
            }
            System.out.println("Opened outside the app: " + intent.getAction()
                    + (intent.getExtras() != null ? " " + intent.getExtras() : "") + (intent.getData() != null ? " " + intent.getData() : ""));
            intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : start(intent);
    }

    /** Starts the activity an intent names, e.g. a launcher shortcut's. */
    public static Activity start(Intent intent) {
        if (intent.getComponent() == null) {
            // A link (e.g. the one a scanned code opens): the system starts the activity that takes it.
            android.content.pm.ActivityInfo taker = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo;
            intent = new Intent(intent).setClassName(taker.packageName, taker.name);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type =
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
