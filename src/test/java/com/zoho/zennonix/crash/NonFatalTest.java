package com.zoho.zennonix.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.v2.utils.Analytics;
import com.zoho.zennonix.AnalyticsDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;

/** A non-fatal error the app records (Analytics.addNonFatalException) is stored and sent with the stats sync. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class NonFatalTest {

    @Test
    public void aRecordedNonFatalIsSent() throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        ShadowLooper.idleMainLooper();
        AppStart.launch("");
        Analytics.addNonFatalException(new IllegalStateException("the vault did not open"));
        Thread.sleep(500);
        AnalyticsDevice.leaveApp();
        assertTrue("nothing is sent while the app is in use", server.exceptions.isEmpty());

        AnalyticsDevice.runScheduledSync(RuntimeEnvironment.getApplication());

        assertEquals(server.calls.toString(), 1, server.exceptions.size());
        JSONObject report = server.exceptions.get(0);
        assertEquals("nonfatal", report.getString("type"));
        assertEquals(server.devices.keySet().iterator().next(), report.getString("deviceid"));
        JSONObject details = new JSONObject(report.getString("body")).getJSONArray("exceptiondetails").getJSONObject(0);
        assertEquals("the vault did not open", details.getString("issuename"));
        assertTrue(details.getString("message").startsWith("java.lang.IllegalStateException: the vault did not open"));
    }
}
