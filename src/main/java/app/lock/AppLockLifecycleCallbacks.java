/*
 * Counts started activities in app.sessionCount and, when one starts while the count is zero,
 * opens AppLockActivity over it if the passcode lock is on, the device is not one isChromeOsDevice
 * reports, lock_screen_on is set, and neither unlock_time nor ext_trigger_time is too recent. The
 * lock activity weighs 500 in the count, so its presence keeps the count above zero. When the
 * count falls back to zero, onActivityStopped stores unlock_time. The other callbacks keep
 * lock_screen_on current: Walkthrough creation and any destruction set it, and during login
 * pre-creation sets it from the intent's scheme.
 */
package app.lock;


import app.notification.ViewUtilsKt;

import auth.signin.DeviceUtils;

import app.prefs.PrefsHelper;
import app.secret.TpaSecretHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Activity lifecycle callbacks that count the started activities and show the app lock
 * screen when the app comes back to the foreground.
 */
public final class AppLockLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared application object whose sessionCount holds the started-activity count and whose
     * sdkInitFailed decides whether new activities are torn down.
     */
    public final LannoVoApplication app;

    /**
     * Constructs an object of {@link AppLockLifecycleCallbacks}.
     *
     * @param   lannoVoApplication
     *          The application whose activities are tracked.
     */
    public AppLockLifecycleCallbacks(final LannoVoApplication lannoVoApplication) {
        app = lannoVoApplication;
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        // finishAffinity ends this activity and those below it in its task, yet the method still
        // goes on to the Walkthrough check.
        if (this.app.sdkInitFailed) {
            activity.finishAffinity();
        }

        // Matched by simple class name as a string, so renaming that activity stops this write
        // without any error.
        if ("WalkthroughActivity".equals(activity.getClass().getSimpleName())) {
            Context appContext = LannoVoApplication.appContext;
            PrefsHelper.getPrefs(
                    TpaSecretHelper.getAppContext()
            ).edit().putBoolean("lock_screen_on", true).apply();
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
        Context appContext = LannoVoApplication.appContext;
        Context context = TpaSecretHelper.getAppContext();
        // Every destroyed activity sets the lock flag again, undoing a false written during login.
        PrefsHelper.getPrefs(context).edit().putBoolean("lock_screen_on", true).apply();
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
    }

    @Override
    public final void onActivityPreCreated(final Activity activity, final Bundle savedInstanceState) {
        Context appContext = LannoVoApplication.appContext;
        // Only while loginProcess is set does the flag follow the launching intent; a missing data
        // Uri gives a null scheme, which differs from the internal scheme, so the flag becomes
        // true.
        if (
                TpaSecretHelper.getAppContext().getSharedPreferences("com.zoho.myzoho.prefs",
                        Context.MODE_PRIVATE).getBoolean("loginProcess", false)
        ) {
            SharedPreferences preferences = PrefsHelper.getPrefs(TpaSecretHelper.getAppContext());
            Uri data = activity.getIntent().getData();
            // the lock stays off while the app is opened through its own scheme
            preferences.edit().putBoolean(
                    "lock_screen_on",
                    !Intrinsics.areEqual(
                            data != null ? data.getScheme() : null,
                            this.app
                                    .getString(R.string.internal_lannovo_scheme)
                    )
            ).apply();
        }

        // The orientation is applied before the activity's onCreate runs.
        DeviceUtils.setLannoVoAppRequestedOrientation(activity);
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        // Only checks its arguments; nothing is saved into the bundle.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // A count of zero means no activity is started, so this start brings the app to the
        // foreground. Example: unlock_time was written at 10000 ms; a start at 11000 ms differs by
        // 1000, not over 1500, so no lock, while a start at 12000 ms locks. Math.abs makes a clock
        // set backwards count by distance as well.
        if (
                this.app.sessionCount == 0
                        // the lock screen itself is not locked again (on a device the intent only reached it as a new intent)
                        && !(activity instanceof AppLockActivity)
                        && ViewUtilsKt.isPassCodeLockEnabled(this.app)
                        && Math.abs(
                        System.currentTimeMillis()
                                - this.app.getSharedPreferences(
                                "preferences.xml",
                                0x0
                        ).getLong("unlock_time", 0L)
                ) > 1500L
                        && !ViewUtilsKt.isChromeOsDevice(this.app)
        ) {
            Context appContext = LannoVoApplication.appContext;
            Context context = TpaSecretHelper.getAppContext();
            // A missing lock_screen_on key counts as true; this is the same preferences file
            // PrefsHelper.getPrefs opens.
            if (
                    context.getSharedPreferences("com.zoho.myzoho.prefs", 0x0)
                            .getBoolean("lock_screen_on", true)
            ) {
                long now = System.currentTimeMillis();
                // A start within 30000 ms of ext_trigger_time, before or after it, skips the lock.
                if (
                        Math.abs(now - this.app.getSharedPreferences(
                                "com.zoho.myzoho.prefs",
                                0x0
                        ).getLong("ext_trigger_time", 0L)) > 30000L)
                {
                    Intent appLockIntent = new Intent(
                            activity,
                            AppLockActivity.class
                    );
                    appLockIntent.putExtra("back_to_foreground", true);
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP
                    appLockIntent.addFlags(805306368);
                    activity.startActivity(appLockIntent);
                }
            }
        }

        // The lock screen adds 500 instead of 1, and onActivityStopped takes off the same weight.
        // Example: main activity starts (1), lock starts (501), main stops (500), lock stops (0).
        this.app.sessionCount = activity instanceof AppLockActivity
                ? app.sessionCount + 500
                : app.sessionCount + 1;
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        this.app.sessionCount = activity instanceof AppLockActivity
                ? app.sessionCount - 500
                : app.sessionCount - 1;

        // Zero here means the app has left the foreground; commit writes to disk before returning,
        // unlike the apply calls elsewhere.
        if (this.app.sessionCount == 0) {
            long now = System.currentTimeMillis();
            this.app.getSharedPreferences("preferences.xml", 0x0).edit().putLong(
                    "unlock_time",
                    now
            ).commit();
        }
    }
}
