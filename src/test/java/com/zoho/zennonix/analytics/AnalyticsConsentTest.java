/*
 * Checks that turning off both consent switches on the SDK's privacy screen stops engagement
 * uploads, even though an event is still logged afterwards. The app starts under AnalyticsDevice
 * with a fresh server, the launcher opens the privacy screen, both switches are clicked, and the
 * stored tracking state is checked. The test then logs an event, leaves the app, runs the
 * scheduled sync, and scans the server's records.
 */
package com.zoho.zennonix.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.v2.utils.Analytics;
import com.zoho.apptics.analytics.ZennonixAnalytics;
import com.zoho.zennonix.AnalyticsDevice;
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.di2.ServiceLocator;
import standin.AnalyticsServer;

/** With analytics consent turned off on the SDK's privacy screen, the app's events and screens are not sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class AnalyticsConsentTest {

    @Test
    public void withConsentOffNothingIsSent() throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        ShadowLooper.idleMainLooper();
        Activity launcher = AppStart.launch("").get();
        // openSettings only records an Intent on the launcher under Robolectric, so the next two
        // lines fetch that Intent and build the settings activity from it.
        ZennonixAnalytics.INSTANCE.openSettings(launcher);
        Intent privacy = Shadows.shadowOf(launcher).getNextStartedActivity();
        ZennonixAnalyticsSettingsActivity settings =
                Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity.class, privacy).setup().get();
        CompoundButton usage = settings.findViewById(R.id.toggle_usage_settings);
        CompoundButton crashes = settings.findViewById(R.id.toggle_crash_settings);
        assertTrue("usage tracking starts on (the project's default)", usage.isChecked());
        // Both switches are clicked, turning off usage and crash consent together; the stored
        // tracking state is expected to read -1, labelled no tracking.
        usage.performClick();
        crashes.performClick();
        assertFalse(usage.isChecked());
        assertEquals("no tracking", -1, ServiceLocator.getSettings().getCurrentTrackingState());

        // The event is logged after consent is off, so the sync would have something to send if
        // consent were ignored.
        Analytics.addJAnalyticsEvent(ZAEvents.SETTINGS.ADD_ACCOUNT);
        AnalyticsDevice.leaveApp();
        // runScheduledSync throws an AssertionError unless a stats sync is enqueued, so the sync
        // must still be scheduled with tracking off.
        AnalyticsDevice.runScheduledSync(RuntimeEnvironment.getApplication());

        // The raw call log and the parsed engagements list are both checked.
        for (String call : server.calls) {
            assertFalse(call, call.contains("engagement/add"));
        }
        assertTrue(server.engagements.isEmpty());
    }
}
