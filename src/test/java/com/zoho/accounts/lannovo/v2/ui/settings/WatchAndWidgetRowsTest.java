package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;

import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.sharedmodule.WatchConstants;
import com.zoho.accounts.lannovo.v2.ui.widgets.WidgetSettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

import app.settings.SecuritySettingsFragment;
import standin.WatchStandIn;

/** Settings tab → the Wear OS row (watch sync with a paired watch) and the widgets row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WatchStandIn.class)
public class WatchAndWidgetRowsTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void theSettingsTabOpensWatchSyncAndTheWidgetSettings() throws Exception {
        WatchStandIn.Watch watch = WatchStandIn.pair("Pixel Watch",
                WatchConstants.LANNOVO_AVAILABLE_CAPABILITY, WatchConstants.APP_OPEN_CAPABILITY);
        SecuritySettingsFragment tab = settingsTab();

        // The Wear OS row: turning watch sync on sends the user's accounts (none yet) to the watch.
        tab.binding.listRowThirteen.performClick();
        WearOsSettingsActivity wear = (WearOsSettingsActivity) next(tab.requireActivity());
        wear.binding.secondarySwitch.performClick();
        waitFor(() -> !watch.received(WatchConstants.TOTP_SYNC_WEARABLE_TAG).isEmpty());
        assertEquals("[]", new String(watch.received(WatchConstants.TOTP_SYNC_WEARABLE_TAG).get(0), StandardCharsets.UTF_8));

        // The widgets row opens the widget's settings.
        tab.binding.listRowFourteen.performClick();
        assertEquals(WidgetSettingsActivity.class, next(tab.requireActivity()).getClass());
    }
}
