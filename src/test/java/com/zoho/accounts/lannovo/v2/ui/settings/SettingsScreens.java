package com.zoho.accounts.lannovo.v2.ui.settings;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import app.settings.SecuritySettingsFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** The way a signed-in user walks to the settings screens: the hub's settings tab and what its rows open. */
public final class SettingsScreens {
    private SettingsScreens() {
    }

    /**
     * The hub as the start opens it, on its settings tab (the bottom navigation's settings item), in the app's
     * process as the system starts it (AppProcess: WorkManager, which the profile screen schedules its geo lists'
     * fetch with).
     */
    public static SecuritySettingsFragment settingsTab() throws Exception {
        AppProcess.start();
        return settingsTab((LandingPageActivity) AppStart.launch(LandingPageActivity.class.getName()).get());
    }

    /** The hub's settings tab, opened again (a new page, which reads its rows anew). */
    public static SecuritySettingsFragment settingsTab(LandingPageActivity hub) {
        hub.findViewById(R.id.navigation_settings_layout).performClick();
        ShadowLooper.idleMainLooper();
        return (SecuritySettingsFragment) hub.getSupportFragmentManager()
                .findFragmentByTag(SecuritySettingsFragment.class.getSimpleName());
    }

    /** The settings tab's account settings row: the page with the password, devices and sessions rows. */
    public static ZohoAccountSettingPage accountSettings() throws Exception {
        SecuritySettingsFragment tab = settingsTab();
        tab.binding.listRowTwo.performClick();
        return (ZohoAccountSettingPage) next(tab.requireActivity());
    }

    /** Starts the activity the last click asked for, as the system would, and returns it. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Runs the main looper until the server's answers have come back and done is true (10 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }
}
