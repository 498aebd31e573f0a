package com.zoho.zennonix.crash;

import static org.junit.Assert.assertEquals;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;

/** A crash the stats sync sent is done with: the next sync does not send it again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class CrashSentOnceTest {

    @Test
    public void aSentCrashIsNotSentAgain() throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        ShadowLooper.idleMainLooper();
        AppStart.launch("");
        Thread crashing = new Thread(() -> {
            throw new IllegalArgumentException("the backup could not be read");
        }, "backup");
        crashing.start();
        crashing.join();
        Thread.sleep(500);
        AnalyticsDevice.leaveApp();
        AnalyticsDevice.runScheduledSync(RuntimeEnvironment.getApplication());
        assertEquals(server.calls.toString(), 1, server.exceptions.size());

        // The next sync, after the SDK's 15 s between syncs: the crash went out before, so nothing is sent.
        Thread.sleep(15500);
        AnalyticsDevice.runScheduledSync(RuntimeEnvironment.getApplication());

        assertEquals(server.calls.toString(), 1, server.exceptions.size());
    }
}
