/*
 * Holds the app's service graph as static Kotlin Lazy holders, each backed by one ServiceFactory
 * instance whose invoke builds that service on the first getValue. The typed getters cast the
 * cached value to the type that the matching factory case returns. appContext is a plain field
 * that startup code sets; until then any getter whose factory case reaches getAppContext throws.
 * Loading the class creates the Lazy wrappers without running them, and of the other fields only
 * stateHolder and defaultExceptionHandler take a value at that point.
 */
package app.di2;


import app.zennonix.network.UpdateRepository;

import app.cache.sync.UserRepository;

import kotlin.LazyKt;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;

import app.zennonix.init.ZennonixDatabase;

import zennonix.device.DeviceInfoRepository;
import zennonix.device.DeviceTrackingState;

import screenrecording.RecordingState;

import app.zennonix.stats.CrashHandler;
import app.zennonix.stats.SuspendDataSource;

import app.lifecycle.ZennonixLifecycleManager;

import app.updates.ModuleUpdates;

import zennonix.ZennonixDependencies;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceLocator {

    /**
     * Read through getAppContext, which throws while this is null; isAppContextInitialized tests
     * it without throwing.
     */
    public static Context appContext;


    /**
     * LazyKt.lazy uses synchronized mode, so each factory case runs at most once even under
     * concurrent first access; if the case throws, nothing is cached and the next getValue runs it
     * again. Holder and factory names differ in places, for example settings is backed by
     * prefsFactory (index 4), so check the index before changing a holder.
     */
    public static final Lazy logger =  LazyKt.lazy( ServiceFactory.loggerFactory);
    public static final  Lazy analytics = LazyKt.lazy(ServiceFactory.analyticsFactory);
    public static final  Lazy clock =  LazyKt.lazy(ServiceFactory.clockFactory);
    public static final  Lazy client = LazyKt.lazy(ServiceFactory.clientFactory);
    public static final  Lazy storage = LazyKt.lazy(ServiceFactory.storageFactory);
    public static final  Lazy json =  LazyKt.lazy(ServiceFactory.jsonFactory);
    public static final  Lazy preferences =  LazyKt.lazy(ServiceFactory.preferencesFactory);
    public static final  Lazy token =  LazyKt.lazy(ServiceFactory.tokenFactory);
    public static final  Lazy repository =  LazyKt.lazy(ServiceFactory.repositoryFactory);
    public static final  Lazy settings =  LazyKt.lazy(ServiceFactory.prefsFactory);
    public static final  Lazy config =  LazyKt.lazy(ServiceFactory.configFactory);
    public static final  Lazy sessionManager =  LazyKt.lazy(ServiceFactory.sessionManagerFactory);
    public static final  Lazy lifecycle =  LazyKt.lazy(ServiceFactory.lifecycleFactory);
    public static final  Lazy sessionStore =  LazyKt.lazy(ServiceFactory.sessionFactory);
    public static final  Lazy syncQueue =  LazyKt.lazy(ServiceFactory.syncQueueFactory);
    public static final  Lazy uploader =  LazyKt.lazy(ServiceFactory.uploaderFactory);
    public static final  Lazy syncService =  LazyKt.lazy(ServiceFactory.eventSyncFactory);
    public static final  Lazy dispatcher =  LazyKt.lazy(ServiceFactory.dispatcherFactory);
    public static final Lazy cache =  LazyKt.lazy(ServiceFactory.cacheFactory);
    /**
     * Built eagerly when this class loads and passed directly to ModuleUpdates by factory case 10.
     */
    public static final RecordingState stateHolder = new RecordingState();
    public static final Lazy user =  LazyKt.lazy(ServiceFactory.userFactory);
    public static final  Lazy pipeline =  LazyKt.lazy(ServiceFactory.pipelineFactory);
    public static final  Lazy inApp =  LazyKt.lazy(ServiceFactory.inAppFactory);

    public static final Lazy network =  LazyKt.lazy(ServiceFactory.networkFactory);
    public static final Lazy engine =  LazyKt.lazy(ServiceFactory.engineFactory);
    /**
     * Captured once, when this class loads, as the JVM-wide default handler at that moment, null
     * if none was installed; factory case 13 hands this value to CrashHandler.
     */
    public static final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    public static final Lazy crashHandler =  LazyKt.lazy(ServiceFactory.exceptionHandlerFactory);
    public static final Lazy eventQueue =  LazyKt.lazy(ServiceFactory.eventFactory);

    /**
     * False until the app (or a worker started in a fresh process) sets appContext.
     */
    public static boolean isAppContextInitialized() {
        return appContext != null;
    }

    public static Context getAppContext() {
        // throwUninitializedPropertyAccessException always throws, so the next line is never
        // reached and this method never returns null.
        if (appContext == null){
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        return appContext;
    }

    public static UpdateRepository getSessionStore() {
        // Each getter casts its holder's value; the cast holds only while the factory case behind
        // that holder returns the named type, and otherwise fails with ClassCastException on first
        // use.
        return (UpdateRepository) sessionStore.getValue();
    }

    public static  ZennonixDatabase getStorage() {
        return (ZennonixDatabase) storage.getValue();
    }

    public  static DeviceInfoRepository getConfig() {
        return (DeviceInfoRepository) config.getValue();
    }
    public  static DeviceTrackingState getSettings() {
        // Backed by index 4, which builds DeviceTrackingState.
        return (DeviceTrackingState) settings.getValue();
    }

    public static UserRepository getLifecycle() {
        // Backed by index 14, which builds a UserRepository.
        return (UserRepository)lifecycle.getValue();
    }
    public static SharedPreferences getPreferences() {
        // Index 15: the private preference file opened with the app context.
        return (SharedPreferences)preferences.getValue();
    }

    public static CrashHandler getCrashHandler() {
        // Index 13, which wraps the defaultExceptionHandler captured at class load.
        return (CrashHandler) crashHandler.getValue();
    }

    /**
     * The uploader holder builds the store of crashes and non-fatals.
     */
    public static SuspendDataSource getUploader() {
        return (SuspendDataSource) uploader.getValue();
    }

    public static ZennonixLifecycleManager getZennonixLifecycle() {
        // Backed by index 8.
        return (ZennonixLifecycleManager) inApp.getValue();
    }

    public static ModuleUpdates getModuleUpdates() {
        // Backed by index 10.
        return (ModuleUpdates) user.getValue();
    }

    public static ZennonixDependencies getStatsSyncManager() {
        // Index 23, whose first use also builds uploader, syncQueue, cache, user and
        // sessionManager.
        return (ZennonixDependencies) pipeline.getValue();
    }
}
