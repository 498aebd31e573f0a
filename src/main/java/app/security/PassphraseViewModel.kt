package app.security

import android.location.Location
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.zoho.accounts.lannovo.LannoVoApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The vault's source of device locations (VaultUtils.locationFlowSource, set once by the
 * application): the fused location client the location service requests updates from, and the
 * flow each new location (or null, when none can be had) is published to.
 */
class PassphraseViewModel {

    /**
     * The scope the location updates are published on; it outlives every screen.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Keeps the latest location for collectors that start later.
     */
    val locationFlow: MutableSharedFlow<Location?> = MutableSharedFlow(replay = 1)

    /**
     * The published locations, read-only.
     */
    val entry: SharedFlow<Location?>
        get() = locationFlow

    /**
     * Built on first use from the application context.
     */
    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(LannoVoApplication.getAppContext())
    }

    /**
     * Cancels a pending one-off location request; the location service cancels it when it stops
     * and puts a fresh one in its place.
     */
    var cancellationTokenSource: CancellationTokenSource = CancellationTokenSource()

    /**
     * The last location published, or null when none was yet.
     */
    val lastLocation: Location?
        get() = locationFlow.replayCache.lastOrNull()
}
