package com.zoho.apptics.feedback.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.zennonix.AnalyticsDevice;
import com.zoho.zennonix.feedback.SendFeedbackForegroundService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;
import zennonix.feedback.AppShareHelper;

/**
 * Send feedback, as the settings' Feedback opens it (AppShareHelper.openFeedback): with no message the app refuses
 * to send; with one, the feedback goes to the analytics server through the send service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class SendFeedbackTest {

    @Test
    public void feedbackWithAMessageIsSentAndNoneIsRefused() throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        Activity launcher = AppStart.launch("").get();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        Activity walkthrough = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        AppShareHelper.instance.openFeedback(walkthrough);
        Intent opened = Shadows.shadowOf(walkthrough).getNextStartedActivity();
        ZennonixFeedbackActivity feedback = Robolectric.buildActivity(ZennonixFeedbackActivity.class, opened).setup().get();

        // Send with no message: refused with a warning, the screen stays and nothing is queued.
        Shadows.shadowOf(feedback).clickMenuItem(R.id.sendItem);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("a warning for the empty message", warning);
        assertTrue(warning.isShowing());
        assertFalse(feedback.isFinishing());
        assertEquals(null, Shadows.shadowOf(app).peekNextStartedService());
        warning.dismiss();

        JSONObject sent = send(feedback, "The app is great");
        assertEquals("The app is great", sent.getJSONObject("feedinfo").getString("report"));
        assertEquals(server.devices.keySet().iterator().next(), sent.getString("deviceid"));
    }

    /**
     * The user writes this message on the feedback screen and sends it: the screen closes, the send service posts the
     * feedback to the analytics server. Returns the one feedback the server keeps.
     */
    public static JSONObject send(ZennonixFeedbackActivity feedback, String message) throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        Application app = RuntimeEnvironment.getApplication();
        ((EditText) feedback.findViewById(R.id.feedback_message)).setText(message);
        Shadows.shadowOf(feedback).clickMenuItem(R.id.sendItem);
        assertTrue("the screen closes once the feedback is queued", feedback.isFinishing());
        Intent service = null;
        for (int i = 0; i < 40 && service == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            service = Shadows.shadowOf(app).getNextStartedService();
        }
        assertNotNull("the send service is started", service);
        Robolectric.buildService(SendFeedbackForegroundService.class, service).create().startCommand(0, 1);
        for (int i = 0; i < 100 && server.feedbacks.isEmpty(); i++) {
            Thread.sleep(50);
        }

        assertEquals(server.calls.toString(), 1, server.feedbacks.size());
        return server.feedbacks.values().iterator().next();
    }
}
