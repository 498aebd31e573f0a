/*
 * Holds the collaborators and shared state for device work: the context, network client, database,
 * token repository, tracking state, migration helper, preferences and a coroutine dispatcher. The
 * class has no methods beyond its constructor, which stores what it is given. Its mutable fields
 * start as -1 markers and three mutexes, all unlocked.
 */
package zennonix.device;

import Ee.E_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import app.zennonix.init.ZennonixDatabase;
import app.zennonix.ZennonixTokenRepository;
import app.database.DataMigration;
import app.zennonix.network.ApiCall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.TimeZone;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoRepository {
    public final Context context;
    public final ApiCall network;
    public final ZennonixDatabase database;
    public final ZennonixTokenRepository jwtManager;
    public final DeviceTrackingState trackingState;
    public final DataMigration migration;
    public final SharedPreferences preferences;
    /**
     * Taken from `Dispatchers.IO` inside the constructor rather than passed in by callers.
     */
    public final CoroutineDispatcher dispatcher;

    /**
     * Starts at -1. Nothing in this class changes it.
     */
    public int currentState = -1;
    /**
     * `Mutex(false)` creates each lock in the unlocked state.
     */
    public final kotlinx.coroutines.sync.Mutex requestLock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    public final kotlinx.coroutines.sync.Mutex databaseLock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    /**
     * Row id of the device row in use; -1 until one is known, when callers look the current device
     * up.
     */
    public int currentDeviceRowId = -1;
    /**
     * Lets only one device sync run at a time.
     */
    public final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public DeviceInfoRepository(Context context,
                                ApiCall network,
                                ZennonixDatabase zennonixDb,
                                ZennonixTokenRepository zennonixJwtManager,
                                DeviceTrackingState trackingState,
                                DataMigration migration,
                                SharedPreferences preferences) {
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Each check throws for a null argument and names it in the message. The network client is
        // reported as `zennonixNetwork`, not `network`.
        Intrinsics.checkNotNullParameter(network, "zennonixNetwork");
        Intrinsics.checkNotNullParameter(zennonixDb, "zennonixDb");
        Intrinsics.checkNotNullParameter(zennonixJwtManager, "zennonixJwtManager");
        Intrinsics.checkNotNullParameter(trackingState, "trackingState");
        Intrinsics.checkNotNullParameter(migration, "migration");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        this.context = context;
        this.network = network;
        this.database = zennonixDb;
        this.jwtManager = zennonixJwtManager;
        this.trackingState = trackingState;
        this.migration = migration;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
    }
}
