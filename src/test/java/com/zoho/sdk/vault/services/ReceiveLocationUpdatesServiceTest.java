package com.zoho.sdk.vault.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import com.zoho.sdk.vault.model.Coordinate;
import com.zoho.sdk.vault.util.GsonUtil;
import com.zoho.sdk.vault.util.VaultComponents;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.PlayServicesLocation;
import standin.ScriptedWebView;
import vault.access.CircleGeoRangeValue;
import vault.access.GeoRange;
import vault.access.LockedVaultState;
import vault.ui.VaultUser;

/**
 * Locking on leaving the allowed place: the organisation restricts the user's vault to the office
 * (a circle of 300 m). Unlocking fetches the plan with that restriction, which starts the vault's location
 * service; the device's fixes (Robolectric's location manager, through Play services' fused location client)
 * inside the office keep the vault open, the first fix outside it locks the vault.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ScriptedWebView.class, PlayServicesLocation.Availability.class, PlayServicesLocation.Fused.class})
public class ReceiveLocationUpdatesServiceTest {
    public static final double OFFICE_LATITUDE = 12.9716;
    public static final double OFFICE_LONGITUDE = 77.5946;
    @Rule
    public final VaultUser.Servers servers = new VaultUser.Servers();

    @Test
    public void locksWhenTheDeviceLeavesTheAllowedPlace() throws Exception {
        VaultComponents vault = unlockedInTheOffice(servers);
        ShadowLocationManager locations = Shadows.shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class));

        // In the office (100 m from its centre): the vault stays open.
        locations.simulateLocation(fix(OFFICE_LATITUDE + 0.0009, OFFICE_LONGITUDE));
        VaultUser.waitFor(() -> vault.vaultInfoPref.getGeoRangeStateCode() == 124);
        assertTrue(vault.syncService.isSessionUnlocked());

        // A minute later, 2 km away: the vault locks.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        locations.simulateLocation(fix(OFFICE_LATITUDE + 0.018, OFFICE_LONGITUDE));
        VaultUser.waitFor(() -> vault.keyManager.getVaultStateFlow().getValue() instanceof LockedVaultState);
        LockedVaultState locked = (LockedVaultState) vault.keyManager.getVaultStateFlow().getValue();
        assertEquals(Integer.valueOf(122), locked.geoRangeStateCode);
        assertTrue(locked.comment, locked.comment.contains("outside allowed geo-ranges"));
        VaultUser.waitFor(() -> !vault.syncService.isSessionUnlocked());
    }

    @Test
    public void readsTheAllowedPlaceWhenItsValuesCarryAMemberTheSdkDoesNotUse() {
        // The office as the license answer lists it (ALLOWED_GEO_RANGES), its values with one more member.
        GeoRange[] ranges = GsonUtil.createGson().fromJson("[{\"geoRangeName\":\"Office\",\"type\":\"circle\","
                + "\"geoRangeValues\":{\"center_point\":[" + OFFICE_LATITUDE + "," + OFFICE_LONGITUDE + "],"
                + "\"unit\":\"m\",\"radius\":300}}]", GeoRange[].class);
        assertEquals(new CircleGeoRangeValue(new Coordinate(OFFICE_LATITUDE, OFFICE_LONGITUDE), 300),
                ranges[0].getRangeValues());
    }

    /** The vault restricted to the office, unlocked, with its location service started by the system. */
    public static VaultComponents unlockedInTheOffice(VaultUser.Servers servers) throws Exception {
        // The device: location on, the app may use the precise location.
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf(app.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        servers.vault.restrictTo("Office", OFFICE_LATITUDE, OFFICE_LONGITUDE, 300);

        VaultComponents vault = VaultUser.signUpAndUnlock(servers.accounts, servers.vault, "Correct horse 42!");
        assertTrue(vault.userConfigPref.isUserGeoRestricted());
        // The system starts the location service the vault asked for.
        Intent started = Shadows.shadowOf(app).getNextStartedService();
        assertNotNull("the location service was not started", started);
        assertEquals(ReceiveLocationUpdatesService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(ReceiveLocationUpdatesService.class, started).create().startCommand(0, 1);
        assertTrue(ReceiveLocationUpdatesService.Companion.isServiceRunning().get());
        return vault;
    }

    public static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        return location;
    }
}
