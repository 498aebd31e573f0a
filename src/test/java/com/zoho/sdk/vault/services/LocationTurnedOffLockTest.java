package com.zoho.sdk.vault.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.LocationManager;

import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;

import standin.PlayServicesLocation;
import standin.ScriptedWebView;
import vault.access.LockedVaultState;
import vault.ui.VaultUser;

/**
 * The rule the place restriction rests on: a vault restricted to the office can't be kept open by
 * turning the device's location off. The location service's provider-change receiver (VaultStateReceiver)
 * sees both the GPS and the network provider go off and locks every restricted vault.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScriptedWebView.class, PlayServicesLocation.Availability.class, PlayServicesLocation.Fused.class})
public class LocationTurnedOffLockTest {
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void locksWhenTheDeviceLocationIsTurnedOff() throws Exception {
        VaultComponents vault = ReceiveLocationUpdatesServiceTest.unlockedInTheOffice(servers);
        ShadowLocationManager locations = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));
        locations.simulateLocation(ReceiveLocationUpdatesServiceTest.fix(ReceiveLocationUpdatesServiceTest.OFFICE_LATITUDE,
                ReceiveLocationUpdatesServiceTest.OFFICE_LONGITUDE));
        VaultUser.waitFor(() -> vault.vaultInfoPref.getGeoRangeStateCode() == 124);

        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        VaultUser.waitFor(() -> vault.keyManager.getVaultStateFlow().getValue() instanceof LockedVaultState);
        LockedVaultState locked = (LockedVaultState) vault.keyManager.getVaultStateFlow().getValue();
        assertEquals(Integer.valueOf(120), locked.geoRangeStateCode);
        assertTrue(locked.comment, locked.comment.contains("location turned off"));
    }
}
