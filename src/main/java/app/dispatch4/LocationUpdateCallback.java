package app.dispatch4;

import Cd.Intrinsics;

import Ee.E_2;

import android.location.Location;

import com.google.android.gms.location.LocationResult;
import com.zoho.sdk.vault.util.LocationFlowEmitter;
import com.zoho.sdk.vault.util.VaultUtils;

import app.security.PassphraseViewModel;

import java.util.List;

public final class LocationUpdateCallback extends Q6.b_2 {
    @Override
    public final void a(LocationResult locationResult) {
        Intrinsics.e(locationResult, "locationResult");
        Location location = null;
        List locations = locationResult.a;
        // the last entry is the most recent location
        if (locations.size() != 0) {
            location = (Location) locations.get(locations.size() - 1);
        }
        if (location != null) {
            PassphraseViewModel locationFlowSource = VaultUtils.getLocationFlowSource();
            LocationFlowEmitter locationFlowEmitter = new LocationFlowEmitter(locationFlowSource, location, null);
            // Publishes the new location to the shared location flow in a new coroutine.
            E_2.z((Nc.a_2) locationFlowSource.state, null, null, locationFlowEmitter, 3);
        }
    }
}
