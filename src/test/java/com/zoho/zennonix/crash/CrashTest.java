/*
 * Checks that an uncaught exception on a background thread is recorded by the crash tracker the
 * app's start sets up. It also checks that the exception reaches the server only when the
 * scheduled stats sync runs. The report is inspected for its fatal type and its nested exception
 * details.
 */
package com.zoho.zennonix.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.zennonix.AnalyticsDevice;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;

/** An uncaught exception is recorded by the crash tracker the app's start installs, and sent with the stats sync. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class CrashTest {

    @Test
    public void aCrashIsRecordedAndSent() throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        ShadowLooper.idleMainLooper();
        AppStart.launch("");
        // The exception is not caught, so it goes to the thread's uncaught-exception handler. join
        // returns only after that thread has died.
        Thread crashing = new Thread(() -> {
            throw new IllegalArgumentException("the backup could not be read");
        }, "backup");
        crashing.start();
        crashing.join();
        // This fixed 500 ms pause is the only wait before the app goes to the background, so the
        // crash must be recorded within it.
        Thread.sleep(500);
        AnalyticsDevice.leaveApp();
        assertTrue("nothing is sent while the app is in use", server.exceptions.isEmpty());

        AnalyticsDevice.runScheduledSync(RuntimeEnvironment.getApplication());

        assertEquals(server.calls.toString(), 1, server.exceptions.size());
        JSONObject report = server.exceptions.get(0);
        assertEquals("fatal", report.getString("type"));
        // The report's body is itself a JSON string and is parsed again. Its first
        // exceptiondetails entry carries the thrown message as issuename.
        JSONObject details = new JSONObject(report.getString("body")).getJSONArray("exceptiondetails").getJSONObject(0);
        assertEquals("the backup could not be read", details.getString("issuename"));
        assertEquals("crash", details.getString("errortype"));
    }
}
