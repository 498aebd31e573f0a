package com.zoho.accounts.lannovo.host;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.concurrent.TimeUnit;

import standin.VaultServer;

/**
 * The start (AppStart) on a device with Play services' location (standin.PlayServicesLocation), location on and the
 * app let use the precise location (README: -Dvault.place). The organisation restricts the user's vault to the place
 * -Dvault.place=<latitude>/<longitude>/<radius m> gives; the tap fix@<latitude>/<longitude> gives the device a
 * location fix there, after the system ran the location service the vault asked for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {standin.ScriptedWebView.class, standin.PlayServicesLocation.Availability.class,
        standin.PlayServicesLocation.Fused.class})
public class PlaceStart extends AppStart {

    @Test
    @Override
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLocationManager locations = Shadows.shadowOf(app.getSystemService(LocationManager.class));
        locations.setLocationEnabled(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        super.start();
    }

    /** The organisation's geo restriction of the user's vault, on the vault stand-in: the place of -Dvault.place. */
    static void restrict(VaultServer vault, String place) throws org.json.JSONException {
        String[] at = place.split("/");
        vault.restrictTo("Office", Double.parseDouble(at[0]), Double.parseDouble(at[1]), Double.parseDouble(at[2]));
    }

    /** fix@<latitude>/<longitude>: the services the app started run (as the system runs them), then the device's fix. */
    static void fix(String at) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent service = Shadows.shadowOf(app).getNextStartedService(); service != null;
                service = Shadows.shadowOf(app).getNextStartedService()) {
            if (service.getComponent() != null && service.getComponent().getClassName()
                    .equals(com.zoho.sdk.vault.services.ReceiveLocationUpdatesService.class.getName())) {
                Robolectric.buildService(com.zoho.sdk.vault.services.ReceiveLocationUpdatesService.class, service)
                        .create().startCommand(0, 1);
            }
        }
        // A minute on since the last fix (the service's update interval).
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        String[] point = at.split("/");
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(Double.parseDouble(point[0]));
        location.setLongitude(Double.parseDouble(point[1]));
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(SystemClock.elapsedRealtime()));
        Shadows.shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(location);
    }
}
