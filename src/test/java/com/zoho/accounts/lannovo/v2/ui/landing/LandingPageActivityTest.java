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
import com.zoho.accounts.lannovo.host.SignedInUser;
import com.zoho.accounts.lannovo.v2.ui.applock.AppLockActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.PersonalizeActivity;

import org.junit.Rule;
import org.junit.Test;
import vault.ui.VaultUser;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A returning user whose setup is done starts the app from the launcher and lands on the hub. */
@RunWith(RobolectricTestRunner.class)
public class LandingPageActivityTest {
    @Rule
    public final SignedInUser user = new SignedInUser().returning();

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
        FragmentActivity again = (FragmentActivity) Next.screen();
        assertEquals(TpaFragment.class, shown(again));

        // The vault nav opens the vault tab: for this user, who has no vault on its stand-in, the vault's sign-up panel.
        standin.VaultServer vault = new standin.VaultServer();
        System.setProperty(app.security.VaultUrlFactory.BASE_URL_PROPERTY, vault.baseUrl());
        standin.AndroidKeyStoreStandIn.install();
        try {
            tap(again, R.id.navigation_vault_layout);
            VaultUser.waitFor(() -> shownFragment(again) instanceof app.vault.ui2.ComposeHostFragment);
        } finally {
            vault.stop();
            standin.AndroidKeyStoreStandIn.uninstall();
        }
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
