package com.zoho.zennonix.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.auth.flow.AppShortcuts;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens;
import com.zoho.apptics.feedback.ui.SendFeedbackTest;
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity;
import com.zoho.zennonix.AnalyticsDevice;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;


/**
 * A bug report from a shake: the user annotates the screenshot (IZAImageAnnotationActivity), the feedback screen
 * holds it, with the app's logs (shared on the privacy screen) offered; sent, the report, the image and the logs reach
 * the analytics server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = AnalyticsDevice.class)
public class AnnotatedFeedbackTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void anAnnotatedScreenshotAndTheLogsAreSent() throws Exception {
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Robolectric's sensor manager lists only the sensors added to its shadow, so an
        // accelerometer is registered before the shake.
        Shadows.shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        app.settings.SecuritySettingsFragment tab = SettingsScreens.settingsTab();
        // Opens the privacy screen as a tap on its settings row would, passing the tab's root view
        // as the clicked view.
        new app.settings.SettingsClickListener(tab, app.settings.SettingsClickListener.PRIVACY).onClick(tab.requireView());
        android.app.Activity hub = SettingsScreens.next(tab.requireActivity());
        // The privacy screen: the user shares the app's logs (captionSwitch) and turns shake to feedback on.
        for (int id : new int[] {R.id.captionSwitch, R.id.syncSwitch}) {
            hub.findViewById(id).setPressed(true);
            hub.findViewById(id).performClick();
        }
        // The app logs a step, as its network calls do (TpaManager.getHeaderParam).
        AppShortcuts.log("NetworkUtil => getHeaderParam");
        com.zoho.accounts.lannovo.host.AnalyticsStart.shake();
        // The shake shows this dialog; its neutral button leads on to the annotation screen
        // fetched below.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Runs the pending main-thread work so the annotation activity has been started before it
        // is looked up.
        ShadowLooper.idleMainLooper();
        IZAImageAnnotationActivity annotation = (IZAImageAnnotationActivity) SettingsScreens.next(hub);
        View canvas = annotation.scribblingView;
        long down = SystemClock.uptimeMillis();
        // Eleven events 16 ms apart: step 0 is DOWN at (100, 200), steps 1 to 9 are MOVE and step
        // 10 is UP at (400, 500), moving 30 px on each axis per step.
        for (int step = 0; step <= 10; step++) {
            MotionEvent event = MotionEvent.obtain(down, down + step * 16L, step == 0 ? MotionEvent.ACTION_DOWN
                    : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 100 + step * 30, 200 + step * 30, 0);
            canvas.dispatchTouchEvent(event);
        }
        // A stroke drawn across the screenshot, then Done: the annotated image goes to a new feedback.
        Shadows.shadowOf(annotation).clickMenuItem(com.zoho.zennonix.feedback.R.id.im_done);
        SettingsScreens.waitFor(annotation::isFinishing);
        ZennonixFeedbackActivity feedback = (ZennonixFeedbackActivity) SettingsScreens.next(annotation);
        // One attachment: the annotated screenshot alone.
        assertEquals(1, feedback.getViewModel().getAttachments().size());
        assertEquals("the app's logs are offered", View.VISIBLE, feedback.findViewById(R.id.system_logs_layout).getVisibility());
        // Turns the shown switch so the shared logs go with the report.
        feedback.findViewById(R.id.system_logs_switch).performClick();

        JSONObject sent = SendFeedbackTest.send(feedback, "The code is hidden");
        // attachmentcount counts the image and logfilecount the log file; the two are reported
        // apart.
        assertEquals(1, sent.getJSONObject("feedinfo").getInt("attachmentcount"));
        assertEquals(1, sent.getJSONObject("feedinfo").getInt("logfilecount"));
        // The server's first attachment entry holds the names of the files uploaded for this
        // report.
        java.util.List<String> files = AnalyticsDevice.server.attachments.values().iterator().next();
        // Files can still be arriving after the report is sent, so the test waits for at least two
        // names before checking them.
        SettingsScreens.waitFor(() -> files.size() >= 2);
        // The file list is the failure message, showing what did arrive.
        assertTrue(files.toString(), files.contains("ZohoZennonixReportBug.png") && files.contains("logfile.txt"));
    }
}
