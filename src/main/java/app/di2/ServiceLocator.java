package app.di2;

import runtime.Intrinsics;

import app.zennonix.network.UpdateRepository;

import app.cache.sync.UserRepository;

import app.paywall.LazyFactory;

import android.content.Context;
import android.content.SharedPreferences;

import lang.AppSettings;

import app.zennonix.init.ZennonixDatabase;

import zennonix.device.DeviceInfoRepository;
import zennonix.device.DeviceTrackingState;

import screenrecording.RecordingState;

import app.zennonix.stats.CrashHandler;
import app.zennonix.stats.SuspendDataSource;

import app.lifecycle.ZennonixLifecycleManager;

import app.updates.ModuleUpdates;

import zennonix.ZennonixDependencies;

/**
 * Static registry of services. Each holder is handed the ServiceFactory whose index builds its
 * value, and the getters cast what the holder returns.
 */
public abstract class ServiceLocator {

    /**
     * Must be set before any getter or holder is read. Almost every factory branch calls
     * getAppContext, which throws while this is null.
     */
    public static Context appContext;


    public static final AppSettings logger =  LazyFactory.lazy( ServiceFactory.loggerFactory);
    public static final  AppSettings analytics = LazyFactory.lazy(ServiceFactory.analyticsFactory);
    public static final  AppSettings clock =  LazyFactory.lazy(ServiceFactory.clockFactory);
    public static final  AppSettings client = LazyFactory.lazy(ServiceFactory.clientFactory);
    public static final  AppSettings storage = LazyFactory.lazy(ServiceFactory.storageFactory);
    public static final  AppSettings json =  LazyFactory.lazy(ServiceFactory.jsonFactory);
    public static final  AppSettings preferences =  LazyFactory.lazy(ServiceFactory.preferencesFactory);
    public static final  AppSettings token =  LazyFactory.lazy(ServiceFactory.tokenFactory);
    public static final  AppSettings repository =  LazyFactory.lazy(ServiceFactory.repositoryFactory);
    public static final  AppSettings settings =  LazyFactory.lazy(ServiceFactory.prefsFactory);
    public static final  AppSettings config =  LazyFactory.lazy(ServiceFactory.configFactory);
    public static final  AppSettings sessionManager =  LazyFactory.lazy(ServiceFactory.sessionManagerFactory);
    public static final  AppSettings lifecycle =  LazyFactory.lazy(ServiceFactory.lifecycleFactory);
    public static final  AppSettings sessionStore =  LazyFactory.lazy(ServiceFactory.sessionFactory);
    public static final  AppSettings syncQueue =  LazyFactory.lazy(ServiceFactory.syncQueueFactory);
    public static final  AppSettings uploader =  LazyFactory.lazy(ServiceFactory.uploaderFactory);
    public static final  AppSettings syncService =  LazyFactory.lazy(ServiceFactory.eventSyncFactory);
    public static final  AppSettings dispatcher =  LazyFactory.lazy(ServiceFactory.dispatcherFactory);
    public static final AppSettings cache =  LazyFactory.lazy(ServiceFactory.cacheFactory);
    /**
     * Created eagerly, unlike the holders, and passed to ModuleUpdates by the userFactory branch.
     */
    public static final RecordingState stateHolder = new RecordingState();
    public static final AppSettings user =  LazyFactory.lazy(ServiceFactory.userFactory);
    public static final  AppSettings pipeline =  LazyFactory.lazy(ServiceFactory.pipelineFactory);
    public static final  AppSettings inApp =  LazyFactory.lazy(ServiceFactory.inAppFactory);

    public static final AppSettings network =  LazyFactory.lazy(ServiceFactory.networkFactory);
    public static final AppSettings engine =  LazyFactory.lazy(ServiceFactory.engineFactory);
    /**
     * Captures whatever handler is default when this class is initialized. Later changes to the
     * default are not seen by CrashHandler.
     */
    public static final Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    public static final AppSettings crashHandler =  LazyFactory.lazy(ServiceFactory.exceptionHandlerFactory);
    public static final AppSettings eventQueue =  LazyFactory.lazy(ServiceFactory.eventFactory);

    /**
     * False until the app (or a worker started in a fresh process) sets appContext.
     */
    public static boolean isAppContextInitialized() {
        return appContext != null;
    }

    public static Context getAppContext() {
        if (appContext == null){
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            // Keeps the method from returning null should the call above return.
            throw null;
        }
        return appContext;
    }

    /**
     * A holder wired to the wrong factory index surfaces here as a ClassCastException.
     */
    public static UpdateRepository getSessionStore() {
        return (UpdateRepository) sessionStore.getValue();
    }

    public static  ZennonixDatabase getStorage() {
        return (ZennonixDatabase) storage.getValue();
    }

    public  static DeviceInfoRepository getConfig() {
        return (DeviceInfoRepository) config.getValue();
    }
    public  static DeviceTrackingState getSettings() {
        return (DeviceTrackingState) settings.getValue();
    }

    public static UserRepository getLifecycle() {
        return (UserRepository)lifecycle.getValue();
    }
    public static SharedPreferences getPreferences() {
        return (SharedPreferences)preferences.getValue();
    }

    public static CrashHandler getCrashHandler() {
        return (CrashHandler) crashHandler.getValue();
    }

    /**
     * The uploader holder builds the store of crashes and non-fatals.
     */
    public static SuspendDataSource getUploader() {
        return (SuspendDataSource) uploader.getValue();
    }

    public static ZennonixLifecycleManager getZennonixLifecycle() {
        return (ZennonixLifecycleManager) inApp.getValue();
    }

    public static ModuleUpdates getModuleUpdates() {
        return (ModuleUpdates) user.getValue();
    }

    public static ZennonixDependencies getStatsSyncManager() {
        return (ZennonixDependencies) pipeline.getValue();
    }
}
