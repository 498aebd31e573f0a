package com.zoho.accounts.lannovo.host;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

/**
 * What the system does when the app's process starts that Robolectric leaves out: the manifest's start-up
 * provider (androidx.startup's InitializationProvider) initialises WorkManager. Robolectric runs no providers and
 * reads no meta-data for them, so this does what its WorkManagerInitializer does. The app runs in its default
 * process, named as the package (Robolectric's ApplicationInfo leaves the process name unset). The app was
 * installed from the store.
 */
public final class AppProcess {
    private AppProcess() {
    }

    public static void start() {
        if (!WorkManager.isInitialized()) {
            Application app = RuntimeEnvironment.getApplication();
            WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        }
        // The app was installed from the store, as on a device (the in-app update check asks who installed it).
        Application app = RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app.getPackageManager())
                .setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
    }

    /** The user leaves the app (the home button): each of its started activities pauses and stops. */
    public static void background() {
        android.app.Instrumentation instrumentation =
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor =
                androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        for (androidx.test.runner.lifecycle.Stage stage : new androidx.test.runner.lifecycle.Stage[] {
                androidx.test.runner.lifecycle.Stage.RESUMED, androidx.test.runner.lifecycle.Stage.PAUSED,
                androidx.test.runner.lifecycle.Stage.STARTED}) {
            for (android.app.Activity activity : new java.util.ArrayList<>(monitor.getActivitiesInStage(stage))) {
                if (stage == androidx.test.runner.lifecycle.Stage.RESUMED) {
                    instrumentation.callActivityOnPause(activity);
                }
                instrumentation.callActivityOnStop(activity);
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
