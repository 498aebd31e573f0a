/*
 * Takes batched updates from the fused location provider and passes only the newest fix to the
 * shared location flow source. It does this by launching a coroutine on that source's scope, and a
 * result with no locations is dropped.
 */
package app.dispatch4;

import android.location.Location;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.zoho.sdk.vault.util.LocationFlowEmitterKt;
import com.zoho.sdk.vault.util.VaultUtils;

import app.security.PassphraseViewModel;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LocationUpdateCallback extends LocationCallback {
    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        Location location = null;
        List<Location> locations = locationResult.getLocations();
        // the last entry is the most recent location
        if (locations.size() != 0) {
            location = (Location) locations.get(locations.size() - 1);
        }
        if (location != null) {
            PassphraseViewModel locationFlowSource = VaultUtils.getLocationFlowSource();
            // The emit runs in a coroutine on the source's own scope, so this callback returns
            // before the location is delivered.
            BuildersKt.launch(locationFlowSource.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, LocationFlowEmitterKt.emitLocationBlock(locationFlowSource, location));
        }
    }
}
