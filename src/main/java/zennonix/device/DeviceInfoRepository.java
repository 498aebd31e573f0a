package zennonix.device;

import Cd.l_2;
import Ee.E_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import core.AppState;
import app.zennonix.init.ZennonixDatabase;
import app.zennonix.ZennonixTokenRepository;
import app.database.DataMigration;
import app.zennonix.network.ApiCall;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.TimeZone;
import java.util.UUID;

/**
 * Holds the collaborators for reading, building and sending device info; all work is dispatched on
 * the coroutine dispatcher stored at construction.
 */
public final class DeviceInfoRepository {
    public final Context context;
    public final ApiCall network;
    public final ZennonixDatabase database;
    public final ZennonixTokenRepository jwtManager;
    public final DeviceTrackingState trackingState;
    public final DataMigration migration;
    public final SharedPreferences preferences;
    public final CoroutineDispatcher dispatcher;

    /**
     * Starts at -1 before any state is recorded.
     */
    public int currentState = -1;
    /**
     * Two separate locks so a network request in flight does not block database access, and the
     * reverse.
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
        // The dispatcher argument is not taken from the caller; the fixed instance below is always
        // used, so every repository shares it.
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        l_2.e(network, "zennonixNetwork");
        l_2.e(zennonixDb, "zennonixDb");
        l_2.e(zennonixJwtManager, "zennonixJwtManager");
        l_2.e(trackingState, "trackingState");
        l_2.e(migration, "migration");
        l_2.e(preferences, "preferences");
        // Every dependency except context is checked for null here, so a missing one fails at
        // construction, not on first use.
        l_2.e(dispatcher, "dispatcher");
        this.context = context;
        this.network = network;
        this.database = zennonixDb;
        this.jwtManager = zennonixJwtManager;
        this.trackingState = trackingState;
        this.migration = migration;
        this.preferences = preferences;
        this.dispatcher = dispatcher;
    }

    /**
     * Runs the ServerError block on the stored dispatcher and suspends the caller until it
     * finishes.
     */
    public final Object runOnDispatcher(kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        ServerError serverError = new ServerError(this, null);
        CoroutineDispatcher dispatcher = this.dispatcher;
        return E_2.K(dispatcher, serverError, continuationImpl);
    }

    /**
     * Default-argument entry point: a bit set in mask means the caller left that argument out, so
     * the flag defaults to true.
     */
    public static Object sendWithDefaults(DeviceInfoRepository repository, ClickHandler clickHandler, String collectionName, BindingUtils continuation, int mask) {
        // flags derived from the default-argument mask
        boolean insertIfAbsent = (mask & 4) == 0;
        boolean compress = (mask & 8) == 0;
        // Forces a NullPointerException early when repository is null.
        repository.getClass();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return E_2.K(Dispatchers.getIO(), new Analytics(repository, clickHandler, collectionName, compress, insertIfAbsent, null), continuation);
    }

    public static final ClickHandler buildDeviceInfo(DeviceInfoRepository instance, Context ctx) {
        try {
            // The random id is created once and persisted, so the same device keeps one uuid
            // across launches until preferences are cleared.
            String randomId = instance.preferences.getString("randomId", null);
            if (randomId == null) {
                randomId = UUID.randomUUID().toString();
                // apply() writes asynchronously; a crash before it is flushed means the next
                // launch generates a new id.
                instance.preferences.edit().putString("randomId", randomId).apply();
            }
            String model = AppState.getModel();
            String deviceType = AppState.getDeviceType(ctx).getValue();
            // getPackageInfo throws a checked NameNotFoundException, which is rethrown unchecked
            // below.
            String appVersionCode = String.valueOf(ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode);
            String appVersionName = AppState.getAppVersionName(ctx);
            String serviceProvider = AppState.getServiceProvider(ctx);
            String timeZone = TimeZone.getDefault().getID();
            String ram = AppState.getRam(ctx);
            String rom = AppState.getRom();
            String screenHeight = String.valueOf(ctx.getResources().getDisplayMetrics().heightPixels);
            String screenWidth = String.valueOf(ctx.getResources().getDisplayMetrics().widthPixels);
            String appVersionId = AppState.getAppVersionId(ctx);
            String releaseVersionId = AppState.getZennonixInfo().getReleaseVersionId();
            String aaid = AppState.getZennonixInfo().getAaid();
            String apid = AppState.getZennonixInfo().getApid();
            String mapId = AppState.getZennonixInfo().getMapId();
            String rsaKey = AppState.getZennonixInfo().getRsaKey();
            String platformId = AppState.getZennonixInfo().getPlatformId();
            String frameworkId = AppState.getFrameworkId(ctx);
            String osVersion = String.valueOf(Build.VERSION.SDK_INT);
            // The time zone id must be non-null before it is passed on.
            l_2.d(timeZone, "getTimeZone()");
            // Argument order must match the constructor: version name comes before version code,
            // and width before height, unlike the order the values are read in.
            return new ClickHandler(
                    randomId,
                    model,
                    deviceType,
                    appVersionName,
                    appVersionCode,
                    serviceProvider,
                    timeZone,
                    ram,
                    rom,
                    osVersion,
                    screenWidth,
                    screenHeight,
                    appVersionId,
                    releaseVersionId,
                    platformId,
                    frameworkId,
                    aaid,
                    apid,
                    mapId,
                    rsaKey
            );
        } catch (Throwable thrown) {
            // Any failure, checked or not, reaches the caller unchanged and without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable escapes even though
        // it is checked.
        throw (T) thrown;
    }
}
