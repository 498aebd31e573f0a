package com.zoho.accounts.lannovo.host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.widget.EditText;

import com.zoho.zennonix.AnalyticsDevice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;

/**
 * The start (AppStart) on a device that reaches the analytics server's stand-in (README: -Danalytics). Before the
 * app's own start the console holds what -Danalytics.update / -Danalytics.config give; after the start and the taps,
 * -Dfeedback=<text> writes and sends the feedback screen in front, -Danalytics.crash=<text> lets a thread of the app
 * die with that message, and -Danalytics=sync runs what the system would then: the services the app started, and
 * the stats sync WorkManager holds once the user left the app. What the server then keeps is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AnalyticsStart.Device.class,
        shadows = {standin.ScriptedWebView.class, standin.PlayServicesLocation.Availability.class})
public class AnalyticsStart extends AppStart {

    /** The device with the analytics registration values; the console as the options say. */
    public static class Device extends AnalyticsDevice {
        @Override
        protected void console(AnalyticsServer server) {
            String update = System.getProperty("analytics.update", "");
            if (!update.isEmpty()) {
                // -Danalytics.update=<version>: the console offers that version as an optional update.
                server.offerUpdate(update, "1", 1);
            }
            for (String setting : System.getProperty("console", "").split(",")) {
                if (setting.contains("=")) {
                    // -Dconsole=<name>=<value>[,...]: remote config values on the console.
                    server.setRemoteConfig(setting.split("=", 2)[0], setting.split("=", 2)[1]);
                }
            }
            String config = System.getProperty("analytics.config", "");
            if (config.contains("=")) {
                // -Danalytics.config=<name>=<value>: a remote config value on the console.
                server.setRemoteConfig(config.substring(0, config.indexOf('=')), config.substring(config.indexOf('=') + 1));
            }
        }
    }

    @Test
    @Override
    public void start() throws Exception {
        // The SDK's start-up, which the application launched on the main thread, runs before the first screen.
        ShadowLooper.idleMainLooper();
        android.hardware.SensorManager sensors = RuntimeEnvironment.getApplication()
                .getSystemService(android.hardware.SensorManager.class);
        if ("on".equals(System.getProperty("shake"))) {
            // -Dshake=on: the device has an accelerometer, and after the start and the taps the user shakes it.
            Shadows.shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(
                    android.hardware.Sensor.TYPE_ACCELEROMETER));
        }
        super.start();
        if ("on".equals(System.getProperty("shake")) && !System.getProperty("tap", "").contains("shake")) {
            shake();
            android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            System.out.println("After shaking the device: " + (offer != null && offer.isShowing()
                    ? "Dialog " + texts(offer) : "no dialog"));
        }
        AnalyticsServer server = AnalyticsDevice.server;
        Application app = RuntimeEnvironment.getApplication();
        String feedback = System.getProperty("feedback", "");
        int message = app.getResources().getIdentifier("feedback_message", "id", app.getPackageName());
        for (Activity front : androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry.getInstance()
                .getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED)) {
            if (feedback.isEmpty() || front.findViewById(message) == null) {
                continue;
            }
            // -Dfeedback=<text>: the user writes it on the feedback screen in front and picks Send.
            ((EditText) front.findViewById(message)).setText(feedback);
            Shadows.shadowOf(front).clickMenuItem(app.getResources().getIdentifier("sendItem", "id", app.getPackageName()));
            System.out.println("After sending the feedback: the screen " + (front.isFinishing() ? "closed" : "stays")
                    + "\n" + describe(front));
        }
        String crash = System.getProperty("analytics.crash", "");
        if (!crash.isEmpty()) {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException(crash);
            }, "worker");
            crashing.start();
            crashing.join();
        }
        String config = System.getProperty("analytics.config", "");
        if (config.contains("=")) {
            // The value as the app's callers ask for it (ZohoAuthFragment, PassphraseReminderCallback).
            StringBuilder value = new StringBuilder();
            com.zoho.zennonix.remoteconfig.ZennonixRemoteConfig.fetchValue(config.substring(0, config.indexOf('=')),
                    loaded -> {
                        value.append(loaded);
                        return kotlin.Unit.INSTANCE;
                    }, false);
            for (int i = 0; i < 100 && value.length() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            System.out.println("Remote config " + config.substring(0, config.indexOf('=')) + ": " + value);
        }
        if ("sync".equals(System.getProperty("analytics"))) {
            Thread.sleep(500);
            // The services the app started run, as the system runs them.
            for (Intent service = Shadows.shadowOf(app).getNextStartedService(); service != null;
                    service = Shadows.shadowOf(app).getNextStartedService()) {
                if (service.getComponent() == null) {
                    continue;
                }
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
                        service).create().startCommand(0, 1);
                Next.answers();
            }
            AnalyticsDevice.leaveApp();
            System.out.println("The user left the app; the stats sync ran: "
                    + AnalyticsDevice.runScheduledSync(app).getClass().getSimpleName());
        }
        System.out.println(kept(server));
    }

    /** The user shakes the device: three jolts of 2 g, 0.6 s apart, as its accelerometer reports them. */
    public static void shake() throws InterruptedException {
        android.hardware.SensorManager sensors = RuntimeEnvironment.getApplication()
                .getSystemService(android.hardware.SensorManager.class);
        android.hardware.Sensor accelerometer = sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 3; i++) {
            Thread.sleep(600);
            Shadows.shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {0f, 19.6f, 0f}).setTimestamp(System.nanoTime())
                    .build());
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts a dialog shows. */
    private static String texts(android.app.Dialog dialog) {
        StringBuilder out = new StringBuilder();
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
        views.add(dialog.getWindow().getDecorView());
        while (!views.isEmpty()) {
            android.view.View view = views.pop();
            if (view instanceof android.widget.TextView && view.getVisibility() == android.view.View.VISIBLE
                    && ((android.widget.TextView) view).getText().length() > 0) {
                out.append('[').append(((android.widget.TextView) view).getText()).append(']');
            }
            if (view instanceof android.view.ViewGroup) {
                for (int i = ((android.view.ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                    views.push(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return out.toString();
    }

    /** What the analytics server keeps: devices, engagement batches, crash and non-fatal reports, feedbacks. */
    static String kept(AnalyticsServer server) throws Exception {
        StringBuilder out = new StringBuilder("Analytics server: devices registered " + server.devices.keySet());
        for (JSONObject batch : server.engagements) {
            JSONArray screens = batch.optJSONArray("screens");
            StringBuilder names = new StringBuilder();
            for (int i = 0; screens != null && i < screens.length(); i++) {
                names.append(i == 0 ? "" : ", ").append(screens.getJSONObject(i).getString("screen"));
            }
            JSONArray events = batch.optJSONArray("events");
            StringBuilder named = new StringBuilder();
            for (int i = 0; events != null && i < events.length(); i++) {
                named.append(i == 0 ? " [" : ", ").append(events.getJSONObject(i).optString("event")).append('-')
                        .append(events.getJSONObject(i).optString("group")).append(i == events.length() - 1 ? "]" : "");
            }
            out.append("\n  engagement batch from device ").append(batch.getString("deviceid")).append(": ")
                    .append(length(batch, "events")).append(" events").append(named).append(", ")
                    .append(length(batch, "sessions"))
                    .append(" sessions, screens [").append(names).append(']');
        }
        out.append("\n  engagement batches: ").append(server.engagements.size());
        for (JSONObject report : server.exceptions) {
            JSONObject details = new JSONObject(report.getString("body")).getJSONArray("exceptiondetails")
                    .getJSONObject(0);
            out.append("\n  ").append(report.getString("type")).append(" report from device ")
                    .append(report.getString("deviceid")).append(": ").append(details.optString("issuename"));
        }
        for (java.util.Map.Entry<Long, JSONObject> feed : server.feedbacks.entrySet()) {
            JSONObject sent = feed.getValue();
            JSONObject info = sent.getJSONObject("feedinfo");
            out.append("\n  feedback from device ").append(sent.getString("deviceid")).append(": ")
                    .append(info.optString("report"));
            if (!server.attachments.get(feed.getKey()).isEmpty()) {
                // The files that followed it (the annotated screenshot, the logs), and the device's state it carries.
                out.append(" with ").append(info.optInt("attachmentcount")).append(" attachment(s) and ")
                        .append(info.optInt("logfilecount")).append(" log file(s): files ")
                        .append(server.attachments.get(feed.getKey())).append(", device: network ")
                        .append(info.opt("networkstatus")).append(", battery ").append(info.opt("battery"))
                        .append(", ram ").append(info.opt("ram"));
            }
        }
        return out.toString();
    }

    private static int length(JSONObject json, String key) {
        JSONArray array = json.optJSONArray(key);
        return array == null ? 0 : array.length();
    }
}
