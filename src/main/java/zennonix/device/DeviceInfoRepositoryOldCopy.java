/*
 * Builds the device record from the SDK preferences, the device's own properties and AppState, and
 * starts the repository's send or dispatcher work with flags decoded from a default-argument bit
 * mask. The random id it writes to preferences is the one shared state: the first build stores it
 * and later builds reuse it.
 */
package zennonix.device;

import Ee.E_2;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import core.AppState;

import android.content.Context;
import android.os.Build;

import java.util.TimeZone;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * An older copy of DeviceInfoRepository's steps (run on its dispatcher, send with default
 * arguments, build the device row), written against an AppState and a device row class of another
 * SDK version. Nothing calls it: the program's own steps are the Kotlin extensions of
 * DeviceInfoRepository (CurrentDevice.kt and the jobs beside it). It stays out of the build.
 */
final class DeviceInfoRepositoryOldCopy {
    public final Object runOnDispatcher(kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        ServerError serverError = new ServerError(this, null);
        CoroutineDispatcher dispatcher = this.dispatcher;
        return E_2.K(dispatcher, serverError, continuationImpl);
    }

    public static Object sendWithDefaults(DeviceInfoRepository repository, ClickHandler clickHandler, String collectionName, BindingUtils continuation, int mask) {
        // flags derived from the default-argument mask
        boolean insertIfAbsent = (mask & 4) == 0;
        // A set bit turns its flag off, so mask 0 sends with compress and insertIfAbsent both
        // true, while mask 12 (bits 4 and 8) sends with both false.
        boolean compress = (mask & 8) == 0;
        // Throws NullPointerException here when repository is null, before any work is started.
        repository.getClass();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        return E_2.K(Dispatchers.getIO(), new Analytics(repository, clickHandler, collectionName, compress, insertIfAbsent, null), continuation);
    }

    public static final ClickHandler buildDeviceInfo(DeviceInfoRepository instance, Context ctx) {
        try {
            String randomId = instance.preferences.getString("randomId", null);
            // Only the first build makes an id. apply() writes it in the background, so later
            // builds read the same value from the preferences object.
            if (randomId == null) {
                randomId = UUID.randomUUID().toString();
                instance.preferences.edit().putString("randomId", randomId).apply();
            }
            String model = AppState.getModel();
            String deviceType = AppState.getDeviceType(ctx).getValue();
            // getPackageInfo can throw the checked NameNotFoundException; the catch below passes
            // it on unchanged.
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
            // Throws if the default time zone has no id, before the record is built.
            Intrinsics.checkNotNullExpressionValue(timeZone, "getTimeZone()");
            // The constructor takes appVersionName before appVersionCode and screenWidth before
            // screenHeight, unlike the order the locals were read in; keep the argument order when
            // editing.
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
            throw rethrowUnchecked(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable leaves as is and this method
        // never returns; the throw at the call site only satisfies the compiler.
        throw (T) thrown;
    }
}
