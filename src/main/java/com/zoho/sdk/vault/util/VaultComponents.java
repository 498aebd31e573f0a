/*
 * Wires one vault's object graph in dependency order: a key store first, then preferences keyed by
 * the vault id and that key store, the Room database, auto-lock and geo-restriction managers, API
 * clients whose base URLs come from the account preferences, repositories built on those clients,
 * and finally one VaultSession that gathers them. Callers read most fields directly once the
 * constructor has set them, and the provider bundle is built lazily on first request.
 * getCurrentUser supplies the signed-in account that is copied into the user-info preference.
 */
package com.zoho.sdk.vault.util;

import vault.access.AccountSession;
import permissions.AccessControlProvider;
import account.ProvisionResolverVariant;
import vault.access.UserKeyHolder;

import app.auth.flow.AccountSessionHelper;

import app.autolock.AppContextHolder;
import app.autolock.AutoLockManager;
import app.autolock.AlarmAutoLockTimer;
import app.autolock.AutoLockTimer;
import app.autolock.HandlerAutoLockTimer;

import app.security.ApiRetrofitHolder;
import app.security.CacheDao;
import app.security.ClipboardCopier;
import app.security.DbStateVersionCallback;
import app.security.PasswordPolicyStore;
import app.security.SecretVaultRepository;
import app.security.AuditRecorder;
import app.security.VaultEnumConverters;
import app.security.VaultUrlFactory;


import app.dispatch5.CallbackHolder;

import app.sync.SvgDecoder;

import app.vault.callbacks.CountResultHandler;

import identity.UserIdentity;

import app.jsbridge.QueuedJsEvaluator;
import app.jsbridge.StackJsEvaluator;

import keys.KeyManager;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.vault.session.VaultSession;

import app.dispatch4.SecretSyncer;

import kotlin.text.StringsKt;

import java.util.concurrent.Semaphore;

import com.google.gson.Gson;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.sdk.vault.db.VaultDatabase;
import com.zoho.sdk.vault.preference.AppStatePref;
import com.zoho.sdk.vault.preference.CurrentUserInfoPref;
import com.zoho.sdk.vault.preference.DbStatePref;
import com.zoho.sdk.vault.preference.DefaultSecretTypesIdPref;
import com.zoho.sdk.vault.preference.LockConfigPref;
import com.zoho.sdk.vault.preference.UserConfigPref;
import com.zoho.sdk.vault.preference.VaultInfoPref;
import com.zoho.sdk.vault.providers.VaultApiHolder;
import com.zoho.sdk.vault.providers.ChamberRepository;
import com.zoho.sdk.vault.providers.ProviderDependencies;
import com.zoho.sdk.vault.providers.SecretRepository;
import com.zoho.sdk.vault.providers.VaultApiContext;
import com.zoho.sdk.vault.providers.VaultContext;
import com.zoho.sdk.vault.providers.VaultFileStore;
import com.zoho.sdk.vault.providers.VaultKeyStore;
import com.zoho.sdk.vault.providers.WebsiteIconFetcher;
import com.zoho.sdk.vault.rest.PaymentsApi;
import com.zoho.sdk.vault.rest.VaultApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

import weakrefs.ActivityStack;

import android.content.Context;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import android.os.Handler;

import java.util.ArrayList;

/**
 * Builds every per-vault object graph: preferences, database, APIs and repositories. Each instance
 * is added to listenerRegistry at the end of construction.
 */
public final class VaultComponents {
    /**
     * Shared registry singleton, also used here to derive the database and preference file names
     * from the vault id.
     */
    public static final VaultRegistry companion = VaultRegistry.INSTANCE;
    /**
     * Shared by every vault. The constructor adds each instance as its last step, so an instance
     * whose construction threw is never added.
     */
    public static final ActivityStack<VaultComponents> listenerRegistry = new ActivityStack<>(7);
    public final VaultKeyStore sessionProvider;
    public final VaultFileStore syncRepository;
    public final DefaultSecretTypesIdPref defaultSecretTypesPref;
    public final AccountSession accountInfo;
    public final VaultInfoPref vaultInfoPref;
    public final CurrentUserInfoPref currentUserInfoPref;
    public final UserConfigPref userConfigPref;
    public final LockConfigPref lockConfigPref;
    public final AppStatePref appStatePref;
    public final DbStatePref dbStatePref;
    public final VaultDatabase database;
    public final AppContextHolder attachmentManager;
    public final ProviderDependencies secretRepository;
    public final KeyManager keyManager;
    public final PasswordPolicyStore geoRestrictionHandler;
    public final AutoLockManager syncService;
    public final PaymentsApi paymentsApi;
    public final VaultApi vaultApi;
    public final WebsiteIconFetcher remoteDataSource;
    public final AuditRecorder accountDataManager;
    public final SecretVaultRepository secretSyncRepository;
    public final ApiRetrofitHolder localVaultStore;
    public final VaultApiContext itemSyncProvider;
    public final SecretRepository mainProvider;
    public final ChamberRepository syncCoordinator;
    /**
     * Twenty permits, so at most twenty holders can be inside the throttled section at once; each
     * acquire must be matched by a release.
     */
    public final Semaphore requestThrottle;
    public final VaultSession vaultDependencies;
    public final long vaultId;
    /**
     * Yields a ProviderBundle made by VaultProviderFactory kind 1 on the first getValue; later
     * reads return the same bundle.
     */
    public final Lazy lazyVaultSession;
    // Second names the vault screens read: the websites provider, the vault's session and its
    // role-based access control.
    public final WebsiteIconFetcher websiteIconFetcher;
    public final VaultSession session;
    public final AccessControlProvider accessProvider;
    /** The vault's sync with the vault server (its session's sync): the vault screens start it while the state is empty. */
    public final VaultSession syncManager;
    /** The vault's unlock (its session): the token an unlock mode other than manual entry takes. */
    public final VaultSession unlockManager;

    /** The vault's plan and user policy (what the user may do, e.g. add secrets): its user configuration. */
    public UserConfigPref getUserPolicy() {
        return this.userConfigPref;
    }

    /** The vault's auto-lock manager (held as syncService): the auto-lock alarm times the session out through it. */
    public AutoLockManager getAutoLockManager() {
        return this.syncService;
    }

    public static UserIdentity getCurrentUser() {
        ActivityFinder finder = VaultUtils.appCache;
        // Called for its check: it throws while the application has not set the parent callback,
        // so no account is read before setup.
        VaultUtils.getParentCallback();
        ZohoUser user = AccountSessionHelper.getCurrentUser();
        // A missing account or a blank zuid falls back to an identity with zuid 0 and an empty
        // email and URL. A zuid that is not a number makes parseLong throw NumberFormatException.
        if (user != null && !StringsKt.isBlank(user.zuid)) {
            return new UserIdentity(Long.parseLong(user.zuid), user.emailId, user.baseUrl);
        }

        return new UserIdentity(0L, "", "");
    }

    /**
     * Must run on a thread with a Looper. The no-argument Handler created for the clipboard copier
     * binds to the current thread's looper and throws otherwise.
     */
    public VaultComponents(long vaultId) {
        this.vaultId = vaultId;
        ActivityFinder finder = VaultUtils.appCache;
        LannoVoApplication application = VaultUtils.getApplication();
        QueuedJsEvaluator queuedEvaluator = new QueuedJsEvaluator(application);
        StackJsEvaluator stackEvaluator = new StackJsEvaluator(application);
        // Created first because every preference and store below takes it.
        this.sessionProvider = new VaultKeyStore(application, vaultId, queuedEvaluator, stackEvaluator);
        // Each preference is a per-vault instance looked up by the vault id and the key store; the
        // same pair is used for every preference below.
        this.defaultSecretTypesPref = DefaultSecretTypesIdPref.Companion.getInstance$library_release(vaultId, this.sessionProvider);
        ProvisionResolverVariant resolver = new ProvisionResolverVariant(application, vaultId);
        this.syncRepository = new VaultFileStore(resolver, this.sessionProvider);
        VaultEnumConverters enumConverters = new VaultEnumConverters();
        this.vaultInfoPref = VaultInfoPref.Companion.getInstance$library_release(vaultId, this.sessionProvider);
        CurrentUserInfoPref userInfoPref = CurrentUserInfoPref.Companion.getInstance$library_release(vaultId, this.sessionProvider);
        // Each getCurrentUser call reads the account again. The three values are written into the
        // per-vault preference on every construction, so it reflects whoever is signed in at that
        // moment.
        userInfoPref.setZuid$library_release(getCurrentUser().zuid);
        userInfoPref.setEmailId$library_release((String) getCurrentUser().emailId);
        userInfoPref.setAccountsBaseURL$library_release((String) getCurrentUser().accountsBaseUrl);
        this.currentUserInfoPref = userInfoPref;
        this.userConfigPref = UserConfigPref.Companion.getInstance$library_release(vaultId, this.sessionProvider);
        // userConfigPref fills three of the constructor's roles and vaultInfoPref fills two, so
        // one preference object backs several views of the account.
        AccountSession accountInfo = new AccountSession(this.currentUserInfoPref, this.userConfigPref, this.userConfigPref, this.vaultInfoPref, this.vaultInfoPref, this.userConfigPref);
        // The user-info preference seen through its accounts-URL role; it later supplies the
        // payments base URL and the session's userInfoPref.
        AccountsUrlProvider urlProvider = this.currentUserInfoPref;
        this.accountInfo = accountInfo;
        this.lockConfigPref = LockConfigPref.Companion.getInstance$library_release(vaultId, this.sessionProvider);
        this.appStatePref = AppStatePref.Companion.getInstance$library_release(vaultId, this.sessionProvider);
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(this.lockConfigPref, "lockConfig");
        ClipboardCopier clipboardCopier = new ClipboardCopier();
        clipboardCopier.context = application;
        clipboardCopier.lockConfig = this.lockConfigPref;
        clipboardCopier.handler = new Handler();
        clipboardCopier.previousText = new CountResultHandler(clipboardCopier, 2);

        String databaseName = VaultRegistry.INSTANCE.databaseName(this.vaultId);
        DbStatePref.Companion dbStateCompanion = DbStatePref.Companion;
        String prefName = VaultRegistry.INSTANCE.databaseName(this.vaultId);
        // The database state preference is stored under the database name plus _pref. For example,
        // a database named v1 gets v1_pref, so both follow the same vault id.
        this.dbStatePref = dbStateCompanion.getInstance$library_release(prefName + "_pref", this.sessionProvider);
        CacheDao cacheDao = new CacheDao(this.sessionProvider);

        Intrinsics.checkNotNullParameter(databaseName, "databaseName");
        Intrinsics.checkNotNullParameter(this.dbStatePref, "dbStatePref");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        RoomDatabase.Builder builder = Room.databaseBuilder(applicationContext, VaultDatabase.class, databaseName);
        // With destructive fallback, Room recreates the tables instead of failing when no
        // migration path exists, which drops the cached rows. build does not open the database
        // until it is first used.
        builder.fallbackToDestructiveMigration(false);
        VaultEnumConverters converters = new VaultEnumConverters();
        builder.addTypeConverter(converters);
        builder.addTypeConverter(cacheDao);
        // The callback receives Room's create and open events, with access to the db-state
        // preference and the file store.
        DbStateVersionCallback versionCallback = new DbStateVersionCallback(this.dbStatePref, this.syncRepository);
        builder.addCallback(versionCallback);
        this.database = (VaultDatabase) builder.build();
        CallbackHolder lockCallbacks = new CallbackHolder(this.lockConfigPref, this.sessionProvider);
        this.attachmentManager = new AppContextHolder(this.vaultId, this.sessionProvider, application);
        // Both timers, one handler-based and one alarm-based, read lockConfigPref and are handed
        // together to the auto-lock manager.
        ArrayList lockListeners = CollectionsKt.arrayListOf(new AutoLockTimer[]{new HandlerAutoLockTimer(this.lockConfigPref, this.sessionProvider), new AlarmAutoLockTimer(this.sessionProvider, this.lockConfigPref, application)});
        this.secretRepository = new ProviderDependencies(this.database, this.dbStatePref, this.defaultSecretTypesPref);
        SvgDecoder weblinkFetcher = new SvgDecoder(this.syncRepository, this.database, this.dbStatePref);
        EntryListHolder entryListHolder = new EntryListHolder();

        // The holder's stacks are set here, before the holder reaches the auto-lock manager;
        // reading them earlier would return null.
        entryListHolder.itemsSource = new ActivityStack(7);
        entryListHolder.currentItemSource = new ActivityStack(7);
        this.keyManager = new KeyManager(this.vaultInfoPref, this.sessionProvider);
        // The geo range state is read once here. The same holder goes to both the policy store and
        // the auto-lock manager, so they share it.
        int geoRangeStateCode = this.vaultInfoPref.getGeoRangeStateCode();
        CallbackHolder geoRangeHolder = new CallbackHolder(geoRangeStateCode);
        this.geoRestrictionHandler = new PasswordPolicyStore(this.userConfigPref, geoRangeHolder, VaultUtils.getLocationFlowSource());
        // The factory passed here reads lazyVaultSession, which is assigned only near the end of
        // this constructor, so it must not be invoked before construction completes.
        this.syncService = new AutoLockManager(application, lockListeners, lockCallbacks, this.lockConfigPref, entryListHolder, VaultUtils.secretCache, this.appStatePref, this.vaultInfoPref, weblinkFetcher, this.syncRepository, this.attachmentManager, new VaultProviderFactory(this, 0), this.userConfigPref, this.keyManager, this.geoRestrictionHandler, geoRangeHolder);
        Gson gson = VaultUtils.buildGson();
        // One context, carrying the shared Gson, is passed to every API client and repository
        // below.
        VaultContext vaultContext = new VaultContext(this.vaultInfoPref, this.appStatePref, this.dbStatePref, this.syncService, this.keyManager, gson);
        PaymentsApi.Companion paymentsCompanion = PaymentsApi.Companion;
        VaultApi.Companion vaultApiCompanion = VaultApi.Companion;
        // The payments client's base URL derives from the accounts base URL, while the vault
        // client's base URL comes from the account session.
        this.paymentsApi = paymentsCompanion.get(vaultApiCompanion.getPaymentsServiceUrl(urlProvider.getAccountsBaseURL()), vaultContext);
        this.vaultApi = vaultApiCompanion.get(VaultUrlFactory.vaultUrlFor(this.accountInfo), vaultContext);
        HttpUrl vaultServiceUrl = VaultUrlFactory.vaultUrlFor(this.accountInfo);
        this.remoteDataSource = new WebsiteIconFetcher(application, vaultServiceUrl, this.vaultApi, vaultContext, this.syncRepository, this.secretRepository, this.appStatePref);
        this.websiteIconFetcher = this.remoteDataSource;
        // Role-based access is built from the same database and account session as the
        // repositories.
        this.accessProvider = new AccessControlProvider(this.database, this.accountInfo);
        Intrinsics.checkNotNullParameter(this.vaultApi, "vaultApi");
        // Filled field by field rather than through a constructor; its logger is the auto-lock
        // manager.
        AuditRecorder auditFactory = new AuditRecorder();
        auditFactory.database = this.database;
        auditFactory.vaultApi = this.vaultApi;
        auditFactory.info = this.accountInfo;
        auditFactory.logger = this.syncService;
        auditFactory.vaultContext = vaultContext;
        this.accountDataManager = auditFactory;
        this.secretSyncRepository = new SecretVaultRepository(this.sessionProvider, this.userConfigPref, this.vaultInfoPref, this.appStatePref, this.vaultApi, vaultContext, this.secretRepository, this.syncService);
        this.localVaultStore = new ApiRetrofitHolder(this.userConfigPref, this.database, this.dbStatePref, this.vaultApi, vaultContext);
        this.itemSyncProvider = new VaultApiContext(this.vaultApi, vaultContext, this.syncRepository);
        VaultApiHolder apiPort = new VaultApiHolder(application, this.accountInfo, resolver, this.database, this.dbStatePref, this.vaultApi, vaultContext);
        // The main provider depends on nearly everything above, so it is built only after all its
        // inputs exist.
        this.mainProvider = new SecretRepository(this.appStatePref, this.accountInfo, enumConverters, this.itemSyncProvider, this.secretSyncRepository, this.remoteDataSource, this.accountDataManager, clipboardCopier, weblinkFetcher);
        VaultApi.RateLimiters limiters = new VaultApi.RateLimiters();
        UserKeyHolder requestScope = UserKeyHolder.INSTANCE;
        SecretSyncer secretSyncer = new SecretSyncer(this.mainProvider, limiters, requestScope);
        // The coordinator combines the main provider, the API holder and a syncer that carries its
        // own rate limiters.
        this.syncCoordinator = new ChamberRepository(this.mainProvider, apiPort, this.appStatePref, secretSyncer);
        this.requestThrottle = new Semaphore(20);
        Intrinsics.checkNotNullParameter(this.appStatePref, "appStatePref");
        Intrinsics.checkNotNullParameter(this.lockConfigPref, "lockConfigPref");
        Intrinsics.checkNotNullParameter(this.userConfigPref, "userConfigPref");
        Intrinsics.checkNotNullParameter(this.vaultInfoPref, "vaultInfoPref");
        // One session object gathers the preferences, stores and repositories. It is assigned to
        // vaultDependencies, session, syncManager and unlockManager, so all four name the same
        // instance.
        VaultSession session = new VaultSession();
        session.appStatePref = this.appStatePref;
        session.errorHandler = this.userConfigPref;
        session.vaultInfoPref = this.vaultInfoPref;
        session.userInfoPref = urlProvider;
        session.providerConfig = this.sessionProvider;
        session.pagedList = this.attachmentManager;
        session.dataSource = this.secretSyncRepository;
        session.component = this.localVaultStore;
        session.factory = this.accountDataManager;
        session.eventBus = this.keyManager;
        this.vaultDependencies = session;
        session.secretSource = this.defaultSecretTypesPref;
        this.session = session;
        this.syncManager = session;
        this.unlockManager = session;
        // Set before registration, so any instance in listenerRegistry has its lazy bundle ready
        // to resolve.
        this.lazyVaultSession = LazyKt.lazy(new VaultProviderFactory(this, 1));
        listenerRegistry.add(this);
    }
}
