package com.zoho.accounts.lannovo.v2.ui.landing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.auth.NotificationsFragment;
import app.auth2.ZohoAuthFragment;
import app.settings.SecuritySettingsFragment;
import app.tpa.TpaFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.host.AppStart;
import com.zoho.accounts.lannovo.host.Next;
import com.zoho.accounts.lannovo.host.SignedIn;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.PersonalizeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import standin.AccountsServer;

/** A returning user whose setup is done starts the app from the launcher and lands on the hub. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {
    private AccountsServer server;

    @Before
    public void signIn() throws Exception {
        server = new AccountsServer();
        server.completeSetup("10001");
        SignedIn.signIn(server, "10001", "ada@example.com", "Ada");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theLauncherOpensTheHubWhoseTabsShowTheirScreensAndWhoseDefaultTabIsKept() throws Exception {
        Activity lock = AppStart.launch("").get();
        assertEquals(AppLockActivity.class, lock.getClass());
        lock.findViewById(R.id.skip).performClick(); // the first start offers the app lock: not now
        Next.screen(); // the walkthrough routes a user whose setup is done to the hub
        FragmentActivity hub = (FragmentActivity) Next.screen();
        assertEquals(LandingPageActivity.class, hub.getClass());
        assertEquals(ZohoAuthFragment.class, shown(hub)); // no default tab chosen yet: the auth home

        assertEquals(TpaFragment.class, tap(hub, R.id.navigation_otp_auth_layout));
        assertEquals(NotificationsFragment.class, tap(hub, R.id.navigation_notification_layout));
        assertEquals(ZohoAuthFragment.class, tap(hub, R.id.navigation_authentication_layout));
        assertEquals(SecuritySettingsFragment.class, tap(hub, R.id.navigation_settings_layout));

        // Settings > Personalize: the authenticator becomes the default tab; the next start opens on it.
        shownFragment(hub).requireView().findViewById(R.id.listRowThree).performClick();
        Activity personalize = Next.screen();
        assertEquals(PersonalizeActivity.class, personalize.getClass());
        personalize.findViewById(R.id.set_authenticator_layout).performClick();
        AppStart.launch("");
        Next.screen();
        assertEquals(TpaFragment.class, shown((FragmentActivity) Next.screen()));
    }

    private static Class<?> tap(FragmentActivity hub, int tab) {
        hub.findViewById(tab).performClick();
        ShadowLooper.idleMainLooper();
        return shown(hub);
    }

    private static Fragment shownFragment(FragmentActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Class<?> shown(FragmentActivity hub) {
        return shownFragment(hub).getClass();
    }
}
