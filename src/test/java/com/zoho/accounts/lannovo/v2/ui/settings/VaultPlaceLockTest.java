/*
 * Checks the vault's place lock through the app's screens. A helper leaves the vault unlocked in
 * the office, a first fix at the office is awaited, and the user opens the vault settings from the
 * hub's settings tab. A second fix north of the office must then raise the settings' toast, set
 * the geo range state code to 122 and bring back the vault tab's passphrase screen.
 */
package com.zoho.accounts.lannovo.v2.ui.settings;

import static org.junit.Assert.assertEquals;

import android.location.LocationManager;

import app.settings.SecuritySettingsFragment;
import app.vault.ui2.VaultPasswordFragment;

import com.zoho.accounts.lannovo.R;
import com.zoho.sdk.vault.services.ReceiveLocationUpdatesServiceTest;
import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.PlayServicesLocation;
import standin.ScriptedWebView;
import vault.ui.VaultPasswordListFragment;
import vault.ui.VaultUser;

/**
 * The vault locked on leaving the allowed place, as the app's screens show it: the vault restricted to the
 * office and unlocked there, the user on the vault settings (from the hub's settings tab); a fix 2 km away locks the
 * vault, the settings tell why (VaultBaseActivity.handleVaultError, code 122) and the vault tab asks for the
 * passphrase again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScriptedWebView.class, PlayServicesLocation.Availability.class, PlayServicesLocation.Fused.class})
public class VaultPlaceLockTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void theVaultSettingsTellTheVaultLockedOutsideTheOffice() throws Exception {
        VaultComponents vault = ReceiveLocationUpdatesServiceTest.unlockedInTheOffice(servers);
        ShadowLocationManager locations = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        locations.simulateLocation(ReceiveLocationUpdatesServiceTest.fix(ReceiveLocationUpdatesServiceTest.OFFICE_LATITUDE,
                ReceiveLocationUpdatesServiceTest.OFFICE_LONGITUDE));
        // Polls until the stored geo range state code reaches 124 after the office fix, so the
        // walk to the settings starts from that state.
        VaultUser.waitFor(() -> vault.vaultInfoPref.getGeoRangeStateCode() == 124);
        VaultUser.shown(VaultUser.openVaultTab(), VaultPasswordListFragment.class);
        SecuritySettingsFragment tab = SettingsScreens.settingsTab();
        tab.binding.footerRow.performClick();
        // next() builds whatever the footer row started; the cast fails if that is not the vault
        // settings.
        VaultSettingsActivity settings = (VaultSettingsActivity) SettingsScreens.next(tab.requireActivity());

        // Moves the main looper's clock 61 seconds ahead, so the second fix comes more than a
        // minute after the first.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        // 0.018 degrees of latitude is about 2 km, at roughly 111 km per degree.
        locations.simulateLocation(ReceiveLocationUpdatesServiceTest.fix(ReceiveLocationUpdatesServiceTest.OFFICE_LATITUDE + 0.018,
                ReceiveLocationUpdatesServiceTest.OFFICE_LONGITUDE));
        String outside = settings.getString(R.string.keystore_alias_missing);
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // failing.
        VaultUser.waitFor(() -> outside.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(Integer.valueOf(122), Integer.valueOf(vault.vaultInfoPref.getGeoRangeStateCode()));
        // The vault tab now shows the passphrase screen instead of the password list it showed
        // before.
        VaultUser.shown(VaultUser.openVaultTab(), VaultPasswordFragment.class);
    }
}
