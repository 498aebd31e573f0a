package com.zoho.accounts.lannovo.host;

import android.app.Application;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

/**
 * What the system does when the app's process starts that Robolectric leaves out: the manifest's start-up
 * provider (androidx.startup's InitializationProvider) initialises WorkManager. Robolectric runs no providers and
 * reads no meta-data for them, so this does what its WorkManagerInitializer does. The app runs in its default
 * process, named as the package (Robolectric's ApplicationInfo leaves the process name unset).
 */
public final class AppProcess {
    private AppProcess() {
    }

    public static void start() {
        if (!WorkManager.isInitialized()) {
            Application app = RuntimeEnvironment.getApplication();
            WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).build());
        }
    }
}
