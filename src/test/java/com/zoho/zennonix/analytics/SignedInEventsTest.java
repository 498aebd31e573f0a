package com.zoho.zennonix.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens;
import com.zoho.zennonix.AnalyticsDevice;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.AnalyticsServer;

/**
 * A signed-in user's events, which the hub logs by name (AnalyticsEventLogger), are sent with the stats sync once the
 * sign-in registered the user with the analytics server (SessionHolder: the SDK's user set-up).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class SignedInEventsTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void theHubsEventsAreSentForTheRegisteredUser() throws Exception {
        AnalyticsServer server = AnalyticsDevice.server;
        // The hub, on its settings tab: the bottom navigation logs SETTINGS_TAB_CLICKED in MAIN_TABS.
        SettingsScreens.settingsTab();
        SettingsScreens.waitFor(() -> !server.users.isEmpty());
        assertEquals(server.calls.toString(), "ada@example.com", server.users.values().iterator().next().getString("mam"));

        AnalyticsDevice.leaveApp();
        AnalyticsDevice.runScheduledSync(RuntimeEnvironment.getApplication());

        StringBuilder sent = new StringBuilder();
        for (JSONObject batch : server.engagements) {
            JSONArray events = batch.optJSONArray("events");
            for (int i = 0; events != null && i < events.length(); i++) {
                sent.append(events.getJSONObject(i).getString("event")).append('-')
                        .append(events.getJSONObject(i).getString("group")).append(' ');
            }
        }
        assertTrue(sent + " " + server.calls, sent.toString().contains("SETTINGS_TAB_CLICKED-MAIN_TABS "));
        boolean underTheUser = false;
        for (String call : server.calls) {
            underTheUser |= call.contains("engagement/add") && call.contains("userid=ada@example.com");
        }
        assertTrue(server.calls.toString(), underTheUser);
    }
}
