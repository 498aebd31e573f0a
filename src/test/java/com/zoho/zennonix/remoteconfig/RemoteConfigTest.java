package com.zoho.zennonix.remoteconfig;

import static org.junit.Assert.assertEquals;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import standin.AnalyticsServer;

/** A remote config value set on the project's console reaches the app's callers once the app has started. */
@RunWith(RobolectricTestRunner.class)
@Config(application = RemoteConfigTest.Device.class)
public class RemoteConfigTest {

    /** The console has the smart sign-in switch on. */
    public static class Device extends AnalyticsDevice {
        @Override
        protected void console(AnalyticsServer server) {
            server.setRemoteConfig("smart_sign_in", "true");
        }
    }

    @Test
    public void theServersValueReachesItsCaller() throws Exception {
        ShadowLooper.idleMainLooper();
        AppStart.launch("");
        AtomicReference<String> value = new AtomicReference<>();
        // As ZohoAuthFragment asks for it: the cached value at once, then the loaded one on the main thread.
        ZennonixRemoteConfig.fetchValue("smart_sign_in", loaded -> {
            value.set(loaded);
            return kotlin.Unit.INSTANCE;
        }, false);
        for (int i = 0; i < 300 && value.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(AnalyticsDevice.server.calls.toString(), "true", value.get());
    }
}
