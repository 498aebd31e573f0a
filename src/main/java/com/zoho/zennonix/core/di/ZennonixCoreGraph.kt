/*
 * Lazily builds and caches the core services as one shared graph. Each property is built on its
 * first read and then reused, and its initializer reads the other properties it needs, so reading
 * a high-level manager builds the lower ones beneath it first. Because the object holds the single
 * instance of each service, managers that take the same dependency receive the same object.
 * appContext must be assigned before any initializer that reads it runs. Only
 * systemExceptionHandler is evaluated eagerly, when the object itself first loads.
 */
package com.zoho.zennonix.core.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.ZennonixModuleUpdates
import com.zoho.zennonix.core.CrashListener
import app.zennonix.init.Migrations
import app.zennonix.init.Migrations.MIGRATION_1_2
import app.zennonix.init.Migrations.MIGRATION_1_3
import app.zennonix.init.Migrations.MIGRATION_2_3
import com.zoho.zennonix.core.device.ZennonixDeviceManager
import com.zoho.zennonix.core.device.ZennonixDeviceManagerImpl
import com.zoho.zennonix.core.device.ZennonixDeviceTrackingStateImpl
import com.zoho.zennonix.core.engage.ZennonixEngagementManagerImpl
import com.zoho.zennonix.core.engage.EngagementManager
import com.zoho.zennonix.core.exceptions.ZennonixUncaughtExceptionHandler
import com.zoho.zennonix.core.exceptions.ExceptionManager
import com.zoho.zennonix.core.exceptions.ExceptionManagerImpl
import com.zoho.zennonix.core.feedback.FeedbackManager
import app.di2.ServiceLocator
import com.zoho.zennonix.core.jwt.ZennonixJwtManager
import app.zennonix.FreshTokenGenerator
import com.zoho.zennonix.core.jwt.TokenRefresher
import com.zoho.zennonix.core.lifecycle.LifeCycleDispatcher
import com.zoho.zennonix.core.migration.ZennonixMigration
import com.zoho.zennonix.core.migration.ZennonixMigrationImpl
import com.zoho.zennonix.core.network.ZennonixNetwork
import com.zoho.zennonix.core.network.ZennonixNetworkImpl
import com.zoho.zennonix.core.remotelogging.RemoteLogsManager
import com.zoho.zennonix.core.user.ZennonixUserManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object ZennonixCoreGraph {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * initializer that passes appContext fails until then.
     */
    lateinit var appContext : Context

    val zennonixMigration : ZennonixMigration by lazy {
        ZennonixMigrationImpl(appContext)
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still open one Room
     * instance. Room chains the registered steps to reach the schema version, for example going
     * from 1 to 3 through MIGRATION_1_3.
     */
    val zennonixDB : ZennonixDB by lazy {
        Room.databaseBuilder(appContext, ZennonixDB::class.java, "zennonix-core.db")
            .addMigrations(MIGRATION_1_2, MIGRATION_1_3, MIGRATION_2_3)
            // The same file and schema (version 10) as the database DatabaseLoader builds: the
            // later steps too.
            .addMigrations(Migrations.MIGRATION_3_4, Migrations.MIGRATION_4_5, Migrations.MIGRATION_5_6, Migrations.MIGRATION_6_7, Migrations.MIGRATION_7_8, Migrations.MIGRATION_8_9, Migrations.MIGRATION_9_10)
            .build()
    }

    /**
     * These initializers are function objects passed to lazy, which builds and caches them the
     * same way as the inline blocks.
     */
    val corePreference : SharedPreferences by lazy(ZennonixCoreGraphCorePreferenceClosure2)

    val retrofit : Retrofit by lazy(ZennonixCoreGraphRetrofitClosure2)

    val jwtManager : ZennonixJwtManager by lazy(ZennonixCoreGraphJwtManagerClosure2)

    /**
     * The graph keeps one instance, which the device, engagement and exception managers all
     * receive.
     */
    internal val zennonixDeviceTrackingState : ZennonixDeviceTrackingStateImpl by lazy {
        ZennonixDeviceTrackingStateImpl(appContext, corePreference, zennonixDB)
    }

    /**
     * Arguments evaluate left to right, so the first read builds retrofit, the DB, jwtManager,
     * tracking state and migration in that order.
     */
    val zennonixDeviceManager : ZennonixDeviceManager by lazy {
        ZennonixDeviceManagerImpl(appContext, retrofit, zennonixDB, jwtManager, zennonixDeviceTrackingState, zennonixMigration)
    }

    val zennonixUserManager : ZennonixUserManager by lazy(ZennonixCoreGraphZennonixUserManagerClosure2)

    /**
     * zennonixNetwork and zennonixUserManager each take the other in their constructors; reading
     * either one first recurses through the other's initializer and never completes, so this cycle
     * must be broken before either is used.
     */
    internal val zennonixNetwork : ZennonixNetwork by lazy {
        ZennonixNetworkImpl(retrofit, jwtManager, zennonixDeviceManager, zennonixUserManager)
    }

    val zennonixEngagementManager : EngagementManager by lazy {
        // The first read here builds zennonixNetwork and everything it takes.
        ZennonixEngagementManagerImpl(appContext, zennonixDB, zennonixNetwork, zennonixDeviceManager, zennonixUserManager, zennonixDeviceTrackingState)
    }

    val zennonixExceptionManager : ExceptionManager by lazy {
        ExceptionManagerImpl(appContext, zennonixDB, zennonixNetwork, zennonixDeviceManager, zennonixUserManager, zennonixDeviceTrackingState, corePreference)
    }

    /**
     * The `as` cast throws ClassCastException if the dispatcher's value is not a FeedbackManager.
     * A failed initializer caches nothing, so the next read tries again.
     */
    val zennonixFeedbackManager : FeedbackManager by lazy {
        // The app's feedback store and uploader (app.network.SdkContext), the one ServiceLocator
        // builds for the feedback module.
        ServiceLocator.dispatcher.value as FeedbackManager
    }

    val remoteLogsManager : RemoteLogsManager by lazy(ZennonixCoreGraphRemoteLogsManagerClosure2)

    internal val zennonixModuleUpdates : ZennonixModuleUpdates by lazy {
        // Shares corePreference and the same device manager and network instances as the other
        // managers.
        ZennonixModuleUpdates(appContext, corePreference, zennonixDeviceManager, zennonixNetwork)
    }

    internal val zennonixLifeCycleDispatcher : LifeCycleDispatcher by lazy {
        // Because this takes the engagement manager and module updates, its first read builds most
        // of the graph.
        LifeCycleDispatcher(appContext, zennonixEngagementManager, zennonixModuleUpdates)
    }

    internal val tokenGenerator : FreshTokenGenerator by lazy(ZennonixCoreGraphTokenGeneratorClosure2)
    internal val tokenRefresher : TokenRefresher by lazy(ZennonixCoreGraphTokenRefresherClosure2)

    internal val okHttpClient : OkHttpClient by lazy(ZennonixCoreGraphOkHttpClientClosure2)

    // Handler that was installed before Zennonix, captured when the graph is first loaded
    internal val systemExceptionHandler : Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    /**
     * Receives the handler captured above so it can pass crashes on after its own handling.
     */
    val zennonixUncaughtExceptionHandler : ZennonixUncaughtExceptionHandler by lazy {
        // The argument is null when no default handler existed at the moment the object loaded.
        ZennonixUncaughtExceptionHandler(systemExceptionHandler)
    }

    /**
     * Built only on first read, like the other lazy properties.
     */
    internal val crashListener : CrashListener by lazy(ZennonixCoreGraphCrashListenerClosure2)
}
