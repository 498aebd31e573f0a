package com.zoho.zennonix.analytics;

import static org.junit.Assert.assertEquals;

import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.di2.ServiceLocator;
import app.zennonix.init.AppState;
import standin.AnalyticsServer;
import tracking.TrackingState;

/** The tracking choice the user made on the privacy screen is kept when the app starts again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TrackingChoiceKeptTest.Device.class)
public class TrackingChoiceKeptTest {
    /**
     * The device as an earlier run left it, before the app starts: the SDK's preferences made for this server
     * (its data centre stored, so they are kept), where the user turned tracking off.
     */
    public static class Device extends AnalyticsDevice {
        @Override
        protected void console(AnalyticsServer server) {
            getSharedPreferences("zennonix-core", MODE_PRIVATE).edit()
                    .putString("base_dc", AppState.CurrentServer.INSTANCE.dataCenter())
                    .putInt("deviceTrackingStatus", TrackingState.NO_TRACKING.getValue()).commit();
        }
    }

    @Test
    public void noTrackingStaysAfterTheAppStartsAgain() {
        ShadowLooper.idleMainLooper();
        assertEquals(TrackingState.NO_TRACKING.getValue(), ServiceLocator.getSettings().getCurrentTrackingState());
    }
}
