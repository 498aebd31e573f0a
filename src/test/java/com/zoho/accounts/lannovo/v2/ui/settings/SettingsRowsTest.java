package com.zoho.accounts.lannovo.v2.ui.settings;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.settingsTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;
import android.widget.CompoundButton;

import app.di2.ServiceLocator;
import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.SettingsPart;
import tracking.TrackingState;

/**
 * Settings tab → the privacy screen's analytics consent (on a device that reaches the analytics server, whose
 * project tracks usage and crashes by default), and the notification troubleshooter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnalyticsDevice.class)
public class SettingsRowsTest {
    @Rule
    public final SignedInUser user = new SignedInUser(new SettingsPart());

    @Test
    public void privacyConsentAndNotificationTroubleshooter() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        Activity hub = tab.requireActivity();

        // Privacy: the user turns usage statistics and crash reports off; as the screen closes, nothing is tracked.
        tab.binding.listRowEleven.performClick();
        ActivityController<PrivacyActivity> privacy = open(hub, PrivacyActivity.class);
        CompoundButton usage = privacy.get().findViewById(R.id.id_2131363517);
        CompoundButton crashes = privacy.get().findViewById(R.id.optionsSwitch);
        assertTrue("usage and crash tracking start on", usage.isChecked() && crashes.isChecked());
        usage.performClick();
        crashes.performClick();
        privacy.pause().stop();
        assertEquals(TrackingState.NO_TRACKING.getValue(), ServiceLocator.getSettings().getCurrentTrackingState());
        assertFalse(((CompoundButton) open(hub, PrivacyActivity.class, new Intent(hub, PrivacyActivity.class)).get()
                .findViewById(R.id.id_2131363517)).isChecked());

        // The troubleshooter: notifications off and battery optimised, so it offers both fixes.
        Shadows.shadowOf(hub.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        tab.binding.listRowTwelve.performClick();
        ActivityController<NotificationTroubleShootActivity> troubleshooter =
                open(hub, NotificationTroubleShootActivity.class);
        NotificationTroubleShootActivity screen = troubleshooter.get();
        assertEquals(View.VISIBLE, screen.binding.layoutFooter.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.layoutTop.getVisibility());
        screen.binding.layoutFooter.performClick();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS",
                Shadows.shadowOf(screen).getNextStartedActivity().getAction());
        screen.binding.layoutTop.performClick();
        assertEquals("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS",
                Shadows.shadowOf(screen).getNextStartedActivity().getAction());

        // In the system's settings the user allows both; back on the screen, it reports the notifications healthy.
        Shadows.shadowOf(hub.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        Shadows.shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        Shadows.shadowOf(hub.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(hub.getPackageName(), true);
        troubleshooter.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string._960_notif_health), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        return open(from, type, Shadows.shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen the intent asks for, as the system does, keeping its lifecycle in the test's hands. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }
}
