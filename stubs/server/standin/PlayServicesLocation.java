/*
 * Stand-in for Google Play services' location, which Robolectric does not have (its GoogleApiAvailability
 * finds no Play services, and the fused location client's calls never reach a Play services process). With
 * these shadows the device has Play services, and the fused location client hands on the fixes of the
 * device's GPS provider: Robolectric's LocationManager, whose fixes a test gives with
 * ShadowLocationManager.simulateLocation. Only the calls the vault's location service makes are served
 * (location updates to a LocationCallback on a looper, and their removal); any other call throws. Use with
 * @Config(shadows = {PlayServicesLocation.Availability.class, PlayServicesLocation.Fused.class}).
 */
package standin;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayServicesLocation {
    private PlayServicesLocation() {
    }

    /** Play services are installed and up to date. */
    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The fused location client: the GPS provider's fixes, each as a location result of one location. */
    @Implements(LocationServices.class)
    public static class Fused {
        @Implementation
        protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            LocationManager locations = context.getSystemService(LocationManager.class);
            Map<LocationCallback, LocationListener> listeners = new HashMap<>();
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                        Class<?>[] types = method.getParameterTypes();
                        if (method.getName().equals("requestLocationUpdates") && types.length == 3
                                && types[1] == LocationCallback.class && types[2] == Looper.class) {
                            LocationCallback callback = (LocationCallback) args[1];
                            LocationListener listener = (Location location) ->
                                    callback.onLocationResult(LocationResult.create(List.of(location)));
                            listeners.put(callback, listener);
                            locations.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                                    ((LocationRequest) args[0]).getIntervalMillis(), 0f, listener, (Looper) args[2]);
                            return Tasks.forResult(null);
                        }
                        if (method.getName().equals("removeLocationUpdates") && types.length == 1
                                && types[0] == LocationCallback.class) {
                            LocationListener listener = listeners.remove(args[0]);
                            if (listener != null) {
                                locations.removeUpdates(listener);
                            }
                            return Tasks.forResult(null);
                        }
                        if (method.getDeclaringClass() == Object.class) {
                            return method.getName().equals("equals") ? proxy == args[0]
                                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "FusedLocationStandIn";
                        }
                        throw new UnsupportedOperationException("fused location: " + method);
                    });
        }
    }
}
