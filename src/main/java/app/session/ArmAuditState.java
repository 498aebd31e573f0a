/*
 * Holds the settings for audit logging: client id, accounts and endpoint URLs, endpoint kind, an
 * event-count threshold and version strings. The public constructor starts dependency injection
 * with SdkSession.initKoin and then resolves AppContext. The serializer constructor restores the
 * defaults for absent optional fields from the seen bitmask. Both constructors read versionName
 * and versionCode through a lazily resolved AppContext obtained by ConfigLazyInit from Koin's
 * global context, and derive armUrl from accountsUrl and dcPrefix. Equality and hashing use
 * ssoVersion, clientId, accountsUrl, dcPrefix, clearOldEventsOnCount, koinModules and koinConfig.
 */
package app.session;

import app.auth.flow.AppStartupAction;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.EnumsKt;


import kotlinx.serialization.internal.PluginExceptionsKt;

import vault.http.AppContext;
import kotlin.LazyKt;

@Serializable
public final class ArmAuditState {
    /**
     * Exposes the serializer to kotlinx.serialization through serializer().
     */
    public static final ConfigCompanion Companion;
    public final String accountsUrl;
    /**
     * A Lazy that yields the AppContext; getAccountInfo casts it back.
     */
    public final Object accountInfoLazy;
    public final String armUrl;
    public final String clientId;
    public final int clearOldEventsOnCount;
    public final String versionCode;
    public final String versionName;
    public final ArmEndpoint dcPrefix;
    public final List koinModules;
    public final AppStartupAction koinConfig;
    /**
     * Indexed by descriptor element; only index 3, the dcPrefix enum, needs a custom serializer.
     */
    public static final Lazy[] lazySerializers;
    public final String ssoVersion;

    static {
        Companion = new ConfigCompanion();
        // PUBLICATION mode lets concurrent first accesses each build a serializer, but a single
        // value is kept.
        lazySerializers = new Lazy[]{null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> EnumsKt.createSimpleEnumSerializer("app.session.ArmEndpoint", ArmEndpoint.values())), null, null, null, null};
    }

    /** Used by the serializer; {@code seen} holds one bit per decoded property. */
    public ArmAuditState(int seen, String ssoVersion, String clientId, String accountsUrl, ArmEndpoint dcPrefix, int clearOldEventsOnCount, String versionName, String versionCode, String armUrl) {
        // Bits 0 to 2 stand for ssoVersion, clientId and accountsUrl; all three must be set, so
        // 0x87 passes and 0x85 throws.
        if(7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, ArmAnalyticsConfigSerializer.instance.getDescriptor());
            throw null;
        }
        this.ssoVersion = ssoVersion;
        this.clientId = clientId;
        this.accountsUrl = accountsUrl;
        // When dcPrefix is absent it falls back to ARM.
        if((seen & 8) == 0) {
            this.dcPrefix = ArmEndpoint.ARM;
        }
        else {
            this.dcPrefix = dcPrefix;
        }

        // When the count is absent it falls back to 2000.
        if((seen & 0x10) == 0) {
            this.clearOldEventsOnCount = 2000;
        }
        else {
            this.clearOldEventsOnCount = clearOldEventsOnCount;
        }

        // A decoded instance carries no modules and a null koinConfig, and it does not call
        // initKoin. The Koin global context must therefore already be running if either version
        // field is absent.
        this.koinModules = EmptyList.INSTANCE;
        this.koinConfig = null;
        // This must be assigned before the version defaults below, because they read through
        // getAccountInfo.
        this.accountInfoLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigLazyInit(this, 1));
        if((seen & 0x20) == 0) {
            this.versionName = this.getAccountInfo().getVersionName();
        }
        else {
            this.versionName = versionName;
        }

        if((seen & 0x40) == 0) {
            this.versionCode = this.getAccountInfo().getVersionCode();
        }
        else {
            this.versionCode = versionCode;
        }

        // Uses this.dcPrefix, which already holds its default when the value was absent.
        if((seen & 0x80) == 0) {
            this.armUrl = accountsUrl.replace("accounts", this.dcPrefix.getUrlPrefix());
            return;
        }

        this.armUrl = armUrl;
    }

    /**
     * Sets up dependency injection through initKoin before anything reads AppContext.
     */
    public ArmAuditState(String clientId, String accountsUrl, AppStartupAction koinConfig) {
        ArmEndpoint dcPrefix = ArmEndpoint.ARM;
        EmptyList koinModules = EmptyList.INSTANCE;
        Intrinsics.checkNotNullParameter(dcPrefix, "dcPrefix");
        this.ssoVersion = "6.4.2";
        this.clientId = clientId;
        this.accountsUrl = accountsUrl;
        this.dcPrefix = dcPrefix;
        this.clearOldEventsOnCount = 2000;
        this.koinModules = koinModules;
        this.koinConfig = koinConfig;
        // This must run before the lazy AppContext is resolved two lines below, because that
        // lookup goes through the global context initKoin sets up.
        SdkSession.initKoin(this.koinModules, koinConfig);
        this.accountInfoLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConfigLazyInit(this, 0));
        this.versionName = this.getAccountInfo().getVersionName();
        this.versionCode = this.getAccountInfo().getVersionCode();
        this.armUrl = accountsUrl.replace("accounts", this.dcPrefix.getUrlPrefix());
    }

    /**
     * The first call resolves AppContext from Koin under SYNCHRONIZED locking, and later calls
     * return the same object.
     */
    public final AppContext getAccountInfo() {
        return (AppContext)(((Lazy)this.accountInfoLazy).getValue());
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ArmAuditState)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.ssoVersion, ((ArmAuditState)other).ssoVersion)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.clientId, ((ArmAuditState)other).clientId)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.accountsUrl, ((ArmAuditState)other).accountsUrl)) {
            return false;
        }

        if(this.dcPrefix != ((ArmAuditState)other).dcPrefix) {
            return false;
        }

        if(this.clearOldEventsOnCount != ((ArmAuditState)other).clearOldEventsOnCount) {
            return false;
        }

        if(!Intrinsics.areEqual(this.koinModules, ((ArmAuditState)other).koinModules)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.koinConfig, ((ArmAuditState)other).koinConfig)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the seven compared fields with multiplier 31 (0x1F); a null koinConfig contributes
        // 0.
        return (((this.dcPrefix.hashCode() + ((this.ssoVersion.hashCode() * 0x1F + this.clientId.hashCode()) * 0x1F + this.accountsUrl.hashCode()) * 0x1F) * 0x1F + Integer.hashCode(this.clearOldEventsOnCount)) * 0x1F + this.koinModules.hashCode()) * 0x1F + (this.koinConfig == null ? 0 : this.koinConfig.hashCode());
    }

    @Override
    public final String toString() {
        return "ArmAnalyticsConfig(ssoVersion=" + this.ssoVersion + ", clientId=" + this.clientId + ", accountsUrl=" + this.accountsUrl + ", dcPrefix=" + this.dcPrefix + ", clearOldEventsOnCount=" + this.clearOldEventsOnCount + ", koinModules=" + this.koinModules + ", koinConfig=" + this.koinConfig + ")";
    }
}
