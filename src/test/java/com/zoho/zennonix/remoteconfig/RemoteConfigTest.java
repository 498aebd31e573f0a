package com.zoho.zennonix.remoteconfig;

import static org.junit.Assert.assertEquals;

import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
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
            try {
                // The banner is on for gold users in the EU; off by default.
                server.remoteConfig.getJSONArray("all_condition").put(new org.json.JSONObject()
                        .put("conditionid", 7).put("conditionname", "gold in EU").put("appliesto", "banner")
                        .put("criterias", "[{\"key\":\"plan\",\"value\":\"gold\"},{\"key\":\"region\",\"value\":\"eu\"}]"));
                server.setRemoteConfig("banner", "off");
                server.remoteConfig.getJSONArray("all_parameter").getJSONObject(1).getJSONArray("conditions")
                        .put(new org.json.JSONObject().put("conditionid", 7).put("value", "on"));
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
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

    @Test
    public void aConditionAppliesOnlyWhenAllItsCriteriaMatch() throws Exception {
        ShadowLooper.idleMainLooper();
        AppStart.launch("");
        ZennonixRemoteConfig.INSTANCE.setCustomConditionValue("plan", "gold");
        ZennonixRemoteConfig.INSTANCE.setCustomConditionValue("region", "us");
        assertEquals("a gold user outside the EU", "off", loaded("banner"));
        ZennonixRemoteConfig.INSTANCE.setCustomConditionValue("region", "eu");
        assertEquals("a gold user in the EU", "on", loaded("banner"));
    }

    @Test
    public void theBlockingFetchOnTheMainThreadGivesTheLoadedValue() throws Exception {
        ShadowLooper.idleMainLooper();
        AppStart.launch("");
        assertEquals("true", loaded("smart_sign_in"));
        // The config has loaded; a fetch that waits for it on the main thread must not hang (cut short after 20 s).
        Thread main = Thread.currentThread();
        Thread watch = new Thread(() -> {
            try {
                Thread.sleep(20000);
                main.interrupt();
            } catch (InterruptedException e) {
                // the fetch came back
            }
        });
        watch.start();
        HashMap<String, String> values = new HashMap<>();
        values.put("smart_sign_in", null);
        try {
            ZennonixRemoteConfig.fetchValues(values);
        } finally {
            watch.interrupt();
        }
        assertEquals("true", values.get("smart_sign_in"));
    }

    private static String loaded(String name) throws InterruptedException {
        AtomicReference<String> value = new AtomicReference<>();
        ZennonixRemoteConfig.fetchValue(name, loaded -> {
            value.set(loaded);
            return kotlin.Unit.INSTANCE;
        }, false);
        for (int i = 0; i < 300 && value.get() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return value.get();
    }
}
