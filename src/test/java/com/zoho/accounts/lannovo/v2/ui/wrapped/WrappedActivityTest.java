package com.zoho.accounts.lannovo.v2.ui.wrapped;

import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.next;
import static com.zoho.accounts.lannovo.v2.ui.settings.SettingsScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.auth2.ZohoAuthFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppProcess;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.ComposeScreen;
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.zennonix.AnalyticsDevice;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;
import standin.SettingsPart;

/** The hub's recap banner (on while the console's wrapped switch is on) → the yearly recap from the user's state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WrappedActivityTest.Device.class)
public class WrappedActivityTest {

    /** The console has the year's recap banner switched on. */
    public static class Device extends AnalyticsDevice {
        @Override
        protected void console(AnalyticsServer server) {
            server.setRemoteConfig("lannovo_wrapped_2025_banner_new", "true");
        }
    }

    private final SettingsPart settings = new SettingsPart();

    @Rule
    public final SignedInUser user = new SignedInUser(settings);

    @Test
    public void theBannerOpensTheRecapOfTheUsersYear() throws Exception {
        AppProcess.start();
        LandingPageActivity hub = (LandingPageActivity) AppStart.launch(LandingPageActivity.class.getName()).get();
        hub.findViewById(R.id.navigation_authentication_layout).performClick();
        ShadowLooper.idleMainLooper();
        ZohoAuthFragment accounts = (ZohoAuthFragment) hub.getSupportFragmentManager()
                .findFragmentByTag(ZohoAuthFragment.class.getSimpleName());
        // The switch's loaded value fetches the recap; a recap with something in it shows as the banner.
        waitFor(() -> accounts.fragmentZohoAuthBinding.composeHost.hasOnClickListeners());
        View banner = accounts.fragmentZohoAuthBinding.composeHost;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.hasOnClickListeners());

        banner.performClick();
        Activity recap = next(hub);
        waitFor(() -> ComposeScreen.texts(recap).contains("Pro:"));
        // MFA on and the app installed (2 of the score items met), the user's 2 devices, no passkey yet.
        String texts = ComposeScreen.texts(recap);
        assertTrue(texts, texts.contains("Pro: 2"));
        assertTrue(texts, texts.contains("Cyber: " + settings.devicesOf(SignedInUser.ZUID).size()));
        assertTrue(texts, !texts.contains("Game saver"));
    }
}
