package com.zoho.zennonix.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.v2.utils.Analytics;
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
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;

/**
 * From the app's start: the analytics SDK registers the device, records the app's events and the screens the user
 * sees, and sends them in one batch once the app has been in the background for its sync.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class AnalyticsBatchTest {

    @Test
    public void eventsAndScreensAreSentInOneBatchFromTheRegisteredDevice() throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        ShadowLooper.idleMainLooper();
        // The launcher, then the walkthrough it opens (no account on the device yet).
        Activity launcher = AppStart.launch("").get();
        Intent next = Shadows.shadowOf(launcher).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup();
        // An app event, as the settings screen's Add account logs it.
        Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.ADD_ACCOUNT);
        AnalyticsDevice.leaveApp();
        assertTrue("nothing is sent while the app is in use", server.engagements.isEmpty());

        AnalyticsDevice.runScheduledSync(RuntimeEnvironment.getApplication());

        assertEquals("one device registered: " + server.calls, 1, server.devices.size());
        String deviceId = server.devices.keySet().iterator().next();
        assertEquals("av-1", server.devices.get(deviceId).getString("versionid"));
        assertEquals(server.calls.toString(), 1, server.engagements.size());
        JSONObject batch = server.engagements.get(0);
        assertEquals("/sdk/api/zennonix/v1_1/engagement/add", batch.getString("path"));
        assertEquals(deviceId, batch.getString("deviceid"));
        JSONArray events = batch.getJSONArray("events");
        assertEquals(1, events.length());
        assertEquals(ZAEvents.SETTINGS.ADD_ACCOUNT.getValue(), events.getJSONObject(0).getLong("event"));
        assertEquals(ZAEvents.SETTINGS.ADD_ACCOUNT.getGroupId(), events.getJSONObject(0).getLong("group"));
        JSONArray screens = batch.getJSONArray("screens");
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < screens.length(); i++) {
            seen.append(screens.getJSONObject(i).getString("screen")).append(' ');
        }
        assertTrue(seen.toString(), seen.toString().contains("applock.AppLockActivity ")
                && seen.toString().contains("login.WalkthroughActivity "));
        assertEquals(1, batch.getJSONArray("sessions").length());
    }
}
