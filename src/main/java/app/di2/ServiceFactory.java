/*
 * Builds each service of the app's object graph on demand: invoke switches on index and constructs
 * one service per case, taking its dependencies from ServiceLocator's typed getters and Lazy
 * holders. ServiceLocator wraps every static instance here in a Kotlin Lazy, so each case runs
 * once per holder and its result is cached. A case that reads another holder builds that
 * dependency first, so one first access can build a chain of services. Every case except 13, 18
 * and 19 reaches ServiceLocator.getAppContext, directly or through a dependency, so appContext
 * must be set before those holders are first read, or the call throws.
 */
package app.di2;

import app.zennonix.stats.CrashHandler;
import app.zennonix.stats.SuspendDataSource;
import app.zennonix.stats.StatsRepository;

import app.network.SdkContext;

import kotlin.jvm.internal.Lambda;

import app.zennonix.ZennonixRepository;
import app.zennonix.ZennonixTokenRepository;
import app.zennonix.FreshTokenGenerator;

import app.lifecycle.ZennonixLifecycleManager;

import app.database.DataMigration;

import app.updates.ModuleUpdates;

import app.zennonix.network.UpdateRepository;
import app.zennonix.network.ApiCall;

import app.cache.sync.UserRepository;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.LinkedHashSet;

import kotlin.Lazy;

import app.zennonix.init.ZennonixDatabase;
import app.zennonix.init.DebugViewImpl;
import app.zennonix.init.DebugViewObserver;
import app.zennonix.init.DbKey;
import app.zennonix.init.ZennonixStorage;
import app.zennonix.init.AppState;

import base.AppticsModule;

import zennonix.device.DeviceInfoRepository;
import zennonix.device.DeviceTrackingState;

import zennonix.ZennonixDependencies;

import engagement.EngagementManager;
import engagement.EngagementStatsSource;

import flags.FeatureFlag;

import kotlin.jvm.functions.Function0;

import app.vault.coroutines.LogsManager;

import app.handler.NotificationRegistrar;

public final class ServiceFactory extends Lambda implements Function0 {

    public static final ServiceFactory eventSyncFactory;
    public static final ServiceFactory sessionFactory;
    public static final ServiceFactory storageFactory;
    public static final ServiceFactory configFactory;
    public static final ServiceFactory prefsFactory;
    public static final ServiceFactory syncQueueFactory;
    public static final ServiceFactory uploaderFactory;
    public static final ServiceFactory dispatcherFactory;
    public static final ServiceFactory inAppFactory;
    public static final ServiceFactory analyticsFactory;
    public static final ServiceFactory userFactory;
    public static final ServiceFactory clockFactory;
    public static final ServiceFactory sessionManagerFactory;
    public static final ServiceFactory exceptionHandlerFactory;
    public static final ServiceFactory lifecycleFactory;
    public static final ServiceFactory preferencesFactory;
    public static final ServiceFactory eventFactory;
    public static final ServiceFactory clientFactory;
    public static final ServiceFactory jsonFactory;
    public static final ServiceFactory loggerFactory;
    public static final ServiceFactory repositoryFactory;
    public static final ServiceFactory cacheFactory;
    public static final ServiceFactory tokenFactory;
    public static final ServiceFactory pipelineFactory;
    public static final ServiceFactory networkFactory;
    public static final ServiceFactory engineFactory;
    /**
     * Selects the case that invoke runs; the static block gives each shared instance a distinct
     * value from 0 to 25, and any value without its own case, 25 included, builds a
     * ZennonixRepository.
     */
    public final int index;

    static {
        // These instances keep no cache themselves; the caching lives in the Lazy holder that
        // ServiceLocator puts around each one. A new service needs a new index here, a matching
        // case in invoke and a holder in ServiceLocator.
        eventSyncFactory = new ServiceFactory(0, 0);
        sessionFactory = new ServiceFactory(0, 1);
        storageFactory = new ServiceFactory(0, 2);
        configFactory = new ServiceFactory(0, 3);
        prefsFactory = new ServiceFactory(0, 4);
        syncQueueFactory = new ServiceFactory(0, 5);
        uploaderFactory = new ServiceFactory(0, 6);
        dispatcherFactory = new ServiceFactory(0, 7);
        inAppFactory = new ServiceFactory(0, 8);
        analyticsFactory = new ServiceFactory(0, 9);
        userFactory = new ServiceFactory(0, 10);
        clockFactory = new ServiceFactory(0, 11);
        sessionManagerFactory = new ServiceFactory(0, 12);
        exceptionHandlerFactory = new ServiceFactory(0, 13);
        lifecycleFactory = new ServiceFactory(0, 14);
        preferencesFactory = new ServiceFactory(0, 15);
        eventFactory = new ServiceFactory(0, 16);
        clientFactory = new ServiceFactory(0, 17);
        jsonFactory = new ServiceFactory(0, 18);
        loggerFactory = new ServiceFactory(0, 19);
        repositoryFactory = new ServiceFactory(0, 20);
        cacheFactory = new ServiceFactory(0, 21);
        tokenFactory = new ServiceFactory(0, 22);
        pipelineFactory = new ServiceFactory(0, 23);
        networkFactory = new ServiceFactory(0, 24);
        engineFactory = new ServiceFactory(0, 25);
    }

    /**
     * The arity goes to Lambda. Every instance in this class passes 0.
     */
    public ServiceFactory(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every case but 15 constructs a new object per call, so calling invoke directly instead
        // of through the holder yields a second instance.
        switch (index) {
            case 0: {
                // The locals are fetched before the constructor runs, so the dependencies are
                // built in this order (context check, database, update repository, device info,
                // user repository, tracking state), not in the constructor's argument order.
                Context context = ServiceLocator.getAppContext();
                ZennonixDatabase storage = ServiceLocator.getStorage();
                UpdateRepository sessionStore = ServiceLocator.getSessionStore();
                DeviceInfoRepository config = ServiceLocator.getConfig();
                UserRepository lifecycle = ServiceLocator.getLifecycle();
                DeviceTrackingState settings = ServiceLocator.getSettings();
                return new StatsRepository(sessionStore, lifecycle, context, storage, config, settings);
            }
            case 1: {
                // The clock holder yields ApiCall, repository yields ZennonixTokenRepository and
                // token yields ZennonixStorage.
                return new UpdateRepository((ApiCall) ServiceLocator.clock.getValue(), (ZennonixTokenRepository) ServiceLocator.repository.getValue(), ServiceLocator.getConfig(), ServiceLocator.getLifecycle(), (ZennonixStorage) ServiceLocator.token.getValue());
            }
            case 2: {
                // Example of the recursion: a first getStorage runs this case, which reads client
                // (case 17); that case first calls getPreferences (case 15), which opens the
                // preference file with the app context, and only then returns the DbKey the
                // database needs.
                return new ZennonixDatabase((DbKey) ServiceLocator.client.getValue(), ServiceLocator.getAppContext());
            }
            case 3: {
                // The analytics holder yields DataMigration (case 9); through its other arguments
                // this one constructor also reaches the database, the token repository and the
                // preferences, so its first use can build a large part of the graph.
                return new DeviceInfoRepository(ServiceLocator.getAppContext(), (ApiCall) ServiceLocator.clock.getValue(), ServiceLocator.getStorage(), (ZennonixTokenRepository) ServiceLocator.repository.getValue(), ServiceLocator.getSettings(), (DataMigration) ServiceLocator.analytics.getValue(), ServiceLocator.getPreferences());
            }
            case 4: {
                // Runs for the settings holder, which is backed by index 4; the database and the
                // preferences it needs are built first if absent.
                return new DeviceTrackingState(ServiceLocator.getAppContext(), ServiceLocator.getPreferences(), ServiceLocator.getStorage());
            }
            case 5: {
                // The only case that hands in a coroutine dispatcher, Dispatchers.IO. Cases 8, 16
                // and 23 cast the syncQueue holder's value to EngagementStatsSource, so the object
                // built here must stay assignable to that type.
                return new EngagementManager(ServiceLocator.getAppContext(), ServiceLocator.getStorage(), ServiceLocator.getSessionStore(), ServiceLocator.getConfig(), ServiceLocator.getLifecycle(), ServiceLocator.getSettings(), ServiceLocator.getPreferences(), kotlinx.coroutines.Dispatchers.getIO());
            }
            case 6: {
                return new SuspendDataSource(ServiceLocator.getAppContext(), ServiceLocator.getStorage(), ServiceLocator.getSessionStore(), ServiceLocator.getConfig(), ServiceLocator.getLifecycle(), ServiceLocator.getSettings(), ServiceLocator.getPreferences());
            }
            case 7: {
                // Same six dependencies as case 0, but fetched in a different order: database,
                // device info and tracking state are built before the user and update
                // repositories.
                Context context = ServiceLocator.getAppContext();
                ZennonixDatabase storage = ServiceLocator.getStorage();
                DeviceInfoRepository config = ServiceLocator.getConfig();
                DeviceTrackingState settings = ServiceLocator.getSettings();
                UserRepository lifecycle = ServiceLocator.getLifecycle();
                UpdateRepository sessionStore = ServiceLocator.getSessionStore();
                return new SdkContext(sessionStore, lifecycle, context, storage, config, settings);
            }
            case 8: {
                // Reads pipeline (case 23), which itself reads syncQueue and user; because the
                // holders cache, this manager and the pipeline receive the same instances of those
                // services.
                return new ZennonixLifecycleManager(ServiceLocator.getAppContext(), (EngagementStatsSource) ServiceLocator.syncQueue.getValue(), (ModuleUpdates) ServiceLocator.user.getValue(), (ZennonixDependencies) ServiceLocator.pipeline.getValue(), (DebugViewImpl) ServiceLocator.json.getValue());
            }
            case 9: {
                return new DataMigration(ServiceLocator.getAppContext());
            }
            case 10: {
                // stateHolder is an eager RecordingState created when ServiceLocator loads, not a
                // Lazy, so it is passed without getValue.
                return new ModuleUpdates(ServiceLocator.getAppContext(), ServiceLocator.getPreferences(), ServiceLocator.getConfig(), ServiceLocator.getSessionStore(), ServiceLocator.getLifecycle(), ServiceLocator.stateHolder);
            }
            case 11: {
                // The result is dropped; the call only throws UninitializedPropertyAccessException
                // while appContext is unset, before an ApiCall is built.
                ServiceLocator.getAppContext();
                return new ApiCall();
            }
            case 12: {
                return new NotificationRegistrar(ServiceLocator.getAppContext(), ServiceLocator.getPreferences(), ServiceLocator.getStorage(), ServiceLocator.getConfig(), ServiceLocator.getSettings(), ServiceLocator.getSessionStore());
            }
            case 13: {
                // Wraps the handler that was the JVM default when ServiceLocator loaded; that
                // value is null if no default handler had been installed by then, and a handler
                // installed later is not seen here.
                return new CrashHandler(ServiceLocator.defaultExceptionHandler);
            }
            case 14: {
                // Backs the lifecycle holder (index 14), so getLifecycle returns this
                // UserRepository.
                return new UserRepository(ServiceLocator.getAppContext(), (ApiCall) ServiceLocator.clock.getValue(), ServiceLocator.getStorage(), (ZennonixTokenRepository) ServiceLocator.repository.getValue(), ServiceLocator.getConfig());
            }
            case 15: {
                Context context = ServiceLocator.getAppContext();
                // read only so that both holder classes are initialized first
                AppState appState = AppState.INSTANCE;
                LinkedHashSet registered = AppticsModule.modules;
                // Mode 0 is Context.MODE_PRIVATE. Android returns the same SharedPreferences
                // object for a given name within a process, so this case hands back a shared
                // object rather than a new one.
                SharedPreferences sharedPreferences = context.getSharedPreferences("zennonix-core", 0);
                return sharedPreferences;
            }
            case 16: {
                // The event holder (index 16) builds this observer; it shares the syncQueue and
                // json instances with the lifecycle manager from case 8, since both read the same
                // holders.
                return new DebugViewObserver((EngagementStatsSource) ServiceLocator.syncQueue.getValue(), (ZennonixLifecycleManager) ServiceLocator.inApp.getValue(), (DebugViewImpl) ServiceLocator.json.getValue());
            }
            case 17: {
                // The result is ignored: forcing preferences first means the preference file is
                // opened, and the app context checked, before the key is made.
                ServiceLocator.getPreferences();
                return new DbKey();
            }
            case 18: {
                return new DebugViewImpl();
            }
            case 19: {
                return new FeatureFlag();
            }
            case 20: {
                // Takes network (case 24) and engine (the default case); both of those read clock
                // and logger, which are built once and shared between them.
                return new ZennonixTokenRepository(ServiceLocator.getStorage(), (FreshTokenGenerator) ServiceLocator.network.getValue(), (ZennonixRepository) ServiceLocator.engine.getValue());
            }
            case 21: {
                return new LogsManager(ServiceLocator.getAppContext(), ServiceLocator.getPreferences(), ServiceLocator.getConfig(), ServiceLocator.getLifecycle(), ServiceLocator.getSettings(), ServiceLocator.getSessionStore());
            }
            case 22: {
                // Fetching the database before the preferences does not change which is opened
                // first, since building the database already forces the preferences through case
                // 17.
                Context context = ServiceLocator.getAppContext();
                ZennonixDatabase storage = ServiceLocator.getStorage();
                SharedPreferences preferences = ServiceLocator.getPreferences();
                return new ZennonixStorage(context, preferences, storage);
            }
            case 23: {
                // Needs seven dependencies, including sessionManager (case 12), cache (case 21)
                // and uploader (case 6), so a first pipeline access builds each of them if absent.
                return new ZennonixDependencies(ServiceLocator.getPreferences(), ServiceLocator.getSettings(), (SuspendDataSource) ServiceLocator.uploader.getValue(), (EngagementStatsSource) ServiceLocator.syncQueue.getValue(), (LogsManager) ServiceLocator.cache.getValue(), (ModuleUpdates) ServiceLocator.user.getValue(), (NotificationRegistrar) ServiceLocator.sessionManager.getValue());
            }
            case 24: {
                return new FreshTokenGenerator(ServiceLocator.getAppContext(), (FeatureFlag) ServiceLocator.logger.getValue(), (ApiCall) ServiceLocator.clock.getValue(), ServiceLocator.getPreferences());
            }
            default: {
                // Reached for index 25 and for any other index without a case; it reads token
                // (case 22), so it shares one ZennonixStorage instance with case 1.
                return new ZennonixRepository(ServiceLocator.getAppContext(), ServiceLocator.getStorage(), (FeatureFlag) ServiceLocator.logger.getValue(), (ApiCall) ServiceLocator.clock.getValue(), ServiceLocator.getPreferences(), (ZennonixStorage) ServiceLocator.token.getValue());
            }
        }
    }
}
