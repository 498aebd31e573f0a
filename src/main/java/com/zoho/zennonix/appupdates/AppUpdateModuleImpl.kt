/*
 * Acts as the in-app update host, supplying install and version details, a Play Core update
 * manager and a private preferences file. The last alert data sits in a mutable field that is read
 * and written through getUpdateData and setUpdateData. Update JSON arrives through the
 * module-updates LiveData, which both fetch functions await via UpdateDataLoader.
 * checkUpdateAvailability loads the update config section on the IO dispatcher, and only when a
 * network is available. trackEvent turns an alert action into a popup event and queues it in the
 * engagement store.
 */
package com.zoho.zennonix.appupdates

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.lifecycle.LiveData as M_2
import appupdate.AlertEvent
import appupdate.AppUpdateAlertData
import appupdate.AppUpdateHost
import appupdate.AppUpdatesPopupEvent
import appupdate.UpdateDataLoader
import app.zennonix.init.AppState
import app.updates.ConfigSectionLoader
import base.AppticsModule
import app.zennonix.init.UpdateType
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import helpers.CacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.ServiceLocator
import org.json.JSONObject

internal object AppUpdateModuleImpl : AppticsModule(), AppUpdateHost {

    @JvmField
    var updateData: AppUpdateAlertData? = null

    /**
     * Built on first use, so the service locator's appContext must already be set when
     * getUpdateManager is first called.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(ServiceLocator.appContext)
    }

    /**
     * Renaming the generated getter keeps it from clashing on the JVM with the getPreferences
     * override below.
     */
    @get:JvmName("preferencesValue")
    private val preferences: SharedPreferences by lazy {
        ServiceLocator.appContext.getSharedPreferences("zennonix_app_updates", Context.MODE_PRIVATE)
    }

    override fun getUpdateData(): AppUpdateAlertData? {
        return updateData
    }

    override fun setUpdateData(data: AppUpdateAlertData?) {
        updateData = data
    }

    override fun reset() {
    }

    override fun shouldShowAlert(context: Context): Boolean {
        // Only a SUCCESS result allows the alert; missing, outdated or disabled Play services all
        // give false.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }

    override fun getAppVersionCode(): Int {
        val info = ServiceLocator.appContext.packageManager.getPackageInfo(ServiceLocator.appContext.packageName, 0)
        // From API 28 the long code is cut to its low 32 bits by toInt; a code of 42 stays 42, but
        // any versionCodeMajor bits are dropped.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode.toInt()
        } else @Suppress("DEPRECATION") info.versionCode
    }

    override fun getCurrentVersion(): String {
        return AppState.getAppVersion(ServiceLocator.appContext)
    }

    override fun getAppId(): String? {
        // Both branches give the installing package's name, which is null when no installer is
        // recorded.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ServiceLocator.appContext.packageManager.getInstallSourceInfo(ServiceLocator.appContext.packageName).installingPackageName
        } else ServiceLocator.appContext.packageManager.getInstallerPackageName(ServiceLocator.appContext.packageName)
    }

    override fun getModule(): UpdateType {
        return UpdateType.IN_APP_UPDATE
    }

    suspend fun fetchUpdateResponse(): JSONObject? {
        return UpdateDataLoader.awaitUpdateJson(getResultLiveData())
    }

    override fun getUpdateManager(): AppUpdateManager {
        return appUpdateManager
    }

    suspend fun fetchUpdateInfo(): AppUpdateAlertData? {
        return UpdateDataLoader.awaitUpdateData(getResultLiveData())
    }

    suspend fun checkUpdateAvailability(): JSONObject? {
        val updateType = getModule()
        val user = ServiceLocator.getModuleUpdates()
        // Without a network this returns null and loads nothing.
        if (AppState.isNetworkAvailable(user.context)) {
            // The config load runs on Dispatchers.IO, so a caller on the main dispatcher is not
            // blocked.
            return withContext(Dispatchers.IO) {
                ConfigSectionLoader(user, updateType).load()
            }
        }
        return null
    }

    /**
     * This module provides no tracker, session manager or sync handler. Narrowing the return type
     * to Nothing? lets these three overrides return only null.
     */
    override fun getTracker(): Nothing? {
        return null
    }

    override fun getSessionManager(): Nothing? {
        return null
    }

    override fun getSyncHandler(): Nothing? {
        return null
    }

    override fun getResultLiveData(): M_2<JSONObject?> {
        // Both fetch functions await this single LiveData from the service locator's module
        // updates.
        return ServiceLocator.getModuleUpdates().updatesLiveData
    }

    override fun getPreferences(): SharedPreferences {
        return preferences
    }

    override fun trackEvent(updateId: String, stats: AlertEvent) {
        val timestamp = stats.value
        val syncTime = lastSyncTime
        val currentTime = System.currentTimeMillis()
        // The popup event takes the alert's value, the module's lastSyncTime, the current
        // wall-clock time and the update id, in that order.
        val event = AppUpdatesPopupEvent(timestamp, syncTime, currentTime, updateId)
        // Network status and edge are set after construction, before the event is queued.
        event.networkStatus = CacheHelper.getNetworkStatus()
        event.edge = CacheHelper.getEdge()
        engagementLazy.value.addEngagement(event)
    }
}
