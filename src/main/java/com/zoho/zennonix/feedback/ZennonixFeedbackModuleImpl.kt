package com.zoho.zennonix.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import app.di2.ServiceLocator
import app.lifecycle.ActivityEventListener
import app.lifecycle.ScreenListener
import app.lifecycle.SessionListener
import app.network.FeedbackListener
import app.network.SdkContext
import app.zennonix.init.AppState
import app.zennonix.init.UpdateType
import base.AppticsModule
import com.zoho.zennonix.core.di.ZennonixCoreGraph
import helpers.CacheHelper
import repository.FeedbackRepository
import zennonix.feedback.DeviceMetaInfo
import zennonix.feedback.FeedbackHost

/**
 * The in-app feedback module: the host its screens (AppShareHelper, the shake dialog) read the
 * device's state, the module's preferences, the feedback uploader and the screen in front from.
 */
object ZennonixFeedbackModuleImpl : AppticsModule(), FeedbackHost {

    /**
     * The device's state at this moment, sent with a feedback.
     */
    override fun getDeviceMetaInfo(): DeviceMetaInfo {
        val context = ServiceLocator.getAppContext()
        return DeviceMetaInfo(
            CacheHelper.getOrientation(),
            CacheHelper.getNetworkStatus(),
            AppState.getBatteryLevel(context),
            CacheHelper.getEdge(),
            AppState.getRamSize(context),
            lastSyncTime
        )
    }

    /**
     * The module's preferences ("dontShowShakePopUp" and the like).
     */
    override fun getSharedPreferences(): SharedPreferences {
        return getModulePreferences()
    }

    /**
     * The feedback uploader the SDK's dispatcher holder builds.
     */
    override fun getFeedbackConfig(): FeedbackListener {
        return ServiceLocator.dispatcher.value as FeedbackListener
    }

    /**
     * The stored feedbacks, sent through this module's feedback uploader.
     */
    internal fun feedbackRepository(): FeedbackRepository {
        return FeedbackRepository(getFeedbackConfig() as SdkContext)
    }

    /**
     * Row id of the feedback the send service is to send, -1 when there is none.
     */
    fun pendingFeedbackId(): Int {
        return getModulePreferences().getInt("pendingFeedbackRowId", -1)
    }

    fun setPendingFeedbackId(rowId: Int) {
        getModulePreferences().edit().putInt("pendingFeedbackRowId", rowId).apply()
    }

    /**
     * The send service's notifications carry the app's own icon.
     */
    fun notificationIcon(): Int {
        return getContext().applicationInfo.icon
    }

    override fun getContext(): Context {
        return ServiceLocator.getAppContext()
    }

    /**
     * The activity in front, null when none is: the one the SDK's lifecycle dispatcher saw start
     * or resume last.
     */
    override fun getCurrentActivity(): Activity? {
        return ZennonixCoreGraph.zennonixLifeCycleDispatcher.currentActivity?.get()
    }

    /**
     * Feedback keeps nothing of its own in memory to clear.
     */
    override fun reset() {
    }

    override fun getTracker(): ActivityEventListener? {
        return null
    }

    override fun getSessionManager(): SessionListener? {
        return null
    }

    override fun getSyncHandler(): ScreenListener? {
        return null
    }

    override fun getModule(): UpdateType {
        return UpdateType.IN_APP_FEEDBACK
    }
}
