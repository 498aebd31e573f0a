package com.zoho.zennonix;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.zoho.accounts.lannovo.LannoVoApplication;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.IOException;

import standin.AnalyticsServer;

/**
 * The app on a device that reaches the analytics server (the stand-in, on 127.0.0.1): before the app's own start
 * (LannoVoApplication.onCreate) the device is online, the SDK's registration values point at the server
 * (README: -Dlannovo.analytics.*) and the SDK's random id, which the server sealed for this install, is stored.
 * Tests use it with {@code @Config(application = AnalyticsDevice.class)}; {@link #server} is the server.
 */
public class AnalyticsDevice extends LannoVoApplication {
    public static AnalyticsServer server;

    @Override
    public void onCreate() {
        try {
            // Retrofit answers the app's calls on the main thread, as on a device (the SDK's start loads it first).
            com.zoho.accounts.lannovo.host.SignedIn.mainThreadCallbacks();
            if (server != null) {
                server.stop();
            }
            server = new AnalyticsServer();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        server.register();
        console(server);
        online(this);
        getSharedPreferences("zennonix-core", MODE_PRIVATE).edit()
                .putString("randomId", server.sealed(server.tmk)).commit();
        startProviders();
        super.onCreate();
    }

    /** What the project's console sets on the server before the app starts (a test's own subclass says). */
    protected void console(AnalyticsServer server) {
    }

    /**
     * WorkManager runs the analytics SDK's stats sync that the app scheduled (its unique work "ZennonixStatsSync",
     * due 20 minutes after the app went to the background, on a connected device with a battery not low): the
     * scheduled worker, with the parameters WorkManager gives it. Returns the worker's result.
     */
    public static androidx.work.ListenableWorker.Result runScheduledSync(android.content.Context context)
            throws Exception {
        java.util.List<androidx.work.WorkInfo> scheduled = androidx.work.WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork("ZennonixStatsSync").get();
        if (scheduled.isEmpty() || scheduled.get(0).getState() != androidx.work.WorkInfo.State.ENQUEUED) {
            throw new AssertionError("no stats sync is scheduled: " + scheduled);
        }
        androidx.work.WorkInfo work = scheduled.get(0);
        androidx.work.WorkerFactory factory = new androidx.work.WorkerFactory() {
            @Override
            public androidx.work.ListenableWorker createWorker(android.content.Context appContext, String name,
                    androidx.work.WorkerParameters parameters) {
                return null;
            }
        };
        androidx.work.WorkerParameters parameters = new androidx.work.WorkerParameters(work.getId(),
                androidx.work.Data.EMPTY, work.getTags(), new androidx.work.WorkerParameters.RuntimeExtras(),
                work.getRunAttemptCount(), work.getGeneration(), java.util.concurrent.Executors.newSingleThreadExecutor(),
                kotlinx.coroutines.Dispatchers.getDefault(), null, factory,
                null, null);
        androidx.work.ListenableWorker worker = factory.createWorkerWithDefaultFallback(context, work.getTags().stream()
                        .filter(tag -> tag.endsWith("Worker")).findFirst().orElseThrow(), parameters);
        return (androidx.work.ListenableWorker.Result) kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> ((androidx.work.CoroutineWorker) worker).doWork(continuation));
    }

    /**
     * What Android does before the application's onCreate and Robolectric leaves out: the manifest's start-up
     * provider runs (androidx.startup: WorkManager, the process lifecycle).
     */
    public static void startProviders() {
        org.robolectric.Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                "com.zoho.accounts.lannovo.androidx-startup");
    }

    /** The user leaves the app (Home): each of its started activities pauses and stops. */
    public static void leaveApp() {
        android.app.Instrumentation instrumentation =
                androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        androidx.test.runner.lifecycle.ActivityLifecycleMonitor monitor =
                androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance();
        for (android.app.Activity activity : monitor.getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            instrumentation.callActivityOnPause(activity);
        }
        for (androidx.test.runner.lifecycle.Stage stage : new androidx.test.runner.lifecycle.Stage[] {
                androidx.test.runner.lifecycle.Stage.PAUSED, androidx.test.runner.lifecycle.Stage.STARTED}) {
            for (android.app.Activity activity : monitor.getActivitiesInStage(stage)) {
                instrumentation.callActivityOnStop(activity);
            }
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The device's network reaches the internet. */
    public static void online(android.content.Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }
}
