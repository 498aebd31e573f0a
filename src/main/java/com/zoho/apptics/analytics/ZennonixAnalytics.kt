package com.zoho.apptics.analytics

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.zoho.apptics.analytics.databinding.AppticsReviewConsentLayoutBinding
import com.zoho.zennonix.analytics.internal.di.ZAnalyticsGraph
import com.zoho.apptics.common.AppticsSettings
import tracking.TrackingState as AppticsTrackingState
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.LocaleContextWrapper
import com.zoho.zennonix.core.engage.ZennonixEngagement
import com.zoho.zennonix.core.lifecycle.ActivityLifeCycleListener
import com.zoho.zennonix.core.lifecycle.AppLifeCycleListener
import com.zoho.zennonix.ui.ZennonixAnalyticsSettingsActivity

object ZennonixAnalytics : ZennonixModule() {
    override fun getModuleName(): Modules = Modules.ANALYTICS

    /**
     * Initialize Zennonix Analytics
     *
     * @param application: Application
     * @param automaticSessionTrackingStatus :Boolean , to enable/disable automatic session tracking of the app
     * @param automaticActivityTrackingStatus :Boolean , to enable/disable automatic activity lifecycle tracking of the app
     */
    @JvmOverloads
    fun init(
        application: Application,
        automaticSessionTrackingStatus: Boolean = true,
        automaticActivityTrackingStatus: Boolean = true,
    ) {
        // Observers are registered only when module initialization succeeds.
        if (!initModule(application))
            return
        with(ZAnalyticsGraph){
            if (automaticActivityTrackingStatus) {
                // Activity tracking and session tracking are independent; either can be disabled
                // without affecting the other.
                ZennonixAnalytics.addActivityLifecycleObserver(activityLifeCycle as ActivityLifeCycleListener)
            }
            if (automaticSessionTrackingStatus) {
                ZennonixAnalytics.addAppLifecycleObserver(appLifeCycle as AppLifeCycleListener)
            }
        }
    }

    /**
     * Launch the zennonix analytics settings module for user to configure zennonix related opt out options.
     *
     * @param activity : A activity context
     *
     * Call case: Should typically be used as a callback field for some button click action in UI
     */
    fun openSettings(activity: Activity){
        val launchIntent =  Intent(activity, ZennonixAnalyticsSettingsActivity::class.java)
        activity.startActivity(launchIntent)
    }

    internal fun addEngagementData(engagement: ZennonixEngagement) {
        engagementManager.processEngagement(engagement)
    }


    /**
     * Provides a popup consent dialog to capture user consent for tracking.
     *
     * This function displays a popup consent dialog with default design and settings provided by
     * Zennonix.
     *
     * @param activity :A Context
     * @param showOnlyOnce :Boolean, true - dont show it again to user if it is already rendered once, else false - will be displayed everytime
     * @param onComplete: Optional function when user option is selected
     */
    @JvmOverloads
    fun showDefaultDeviceTrackingConsent(
        activity: Activity,
        showOnlyOnce: Boolean = false,
        onComplete: (() -> Unit)? = null,
    ) {
        // With showOnlyOnce, onComplete still runs when the dialog is skipped, so callers always
        // get one completion.
        if (showOnlyOnce && (ZAnalyticsGraph.preference.getBoolean("dontShowConsentAgain", false)))
        {
            onComplete?.invoke()
            return
        }
        // Strings come from the locale-wrapped context while the dialog itself is built on the
        // activity with the popup theme.
        val localContext = LocaleContextWrapper.wrap(activity)
        val builder = AlertDialog.Builder(activity, popupThemeRes).apply {
            setTitle(localContext.resources.getString(R.string.zennonix_user_permission_title))
            setMessage(localContext.resources.getString(R.string.zennonix_user_permission_desc))
            // Each button stores a tracking state before calling onComplete, so the callback sees
            // the updated setting.
            setPositiveButton(localContext.resources.getString(R.string.zennonix_user_permission_opt1)) { dialog, id ->
                AppticsSettings.trackingStatus =
                    AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITH_PII
                onComplete?.invoke()
            }
            setNegativeButton(localContext.resources.getString(R.string.zennonix_user_permission_opt2)) { dialog, id ->
                AppticsSettings.trackingStatus =
                    AppticsTrackingState.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
                onComplete?.invoke()
            }
            setNeutralButton(localContext.resources.getString(R.string.zennonix_user_permission_opt3)) { dialog, id ->
                AppticsSettings.trackingStatus = AppticsTrackingState.NO_TRACKING
                onComplete?.invoke()
            }
        }
        // Not cancelable, so the user must pick one of the three tracking options.
        builder.setCancelable(false).create().show()
        // The flag is written right after show(), before the user answers; closing the app
        // mid-dialog still counts as shown.
        if (showOnlyOnce){
            ZAnalyticsGraph.preference.edit().putBoolean("dontShowConsentAgain",true).apply()
        }
    }


    /**
     * Displays a popup dialog providing privacy implementation details of the app to users.
     *
     * @param activity :Context
     * @param callBackForCustomReviewAction: Optional custom review action for the user privacy consent implementation details, else the settings screen is opened
     * @param logoIconRes :integer , logo image drawable resource id, -1 keeps the default logo
     * @param showOnlyOnce :Boolean, true - dont show it again to user if it is already rendered once, else false - will be displayed everytime
     */
    @JvmOverloads
    @JvmStatic
    fun showReviewTrackingSettingsPopup(
        activity: Activity,
        callBackForCustomReviewAction: (() -> Unit)? = null,
        logoIconRes :Int=-1,
        showOnlyOnce: Boolean = false
    ) {
        // This shares the dontShowConsentAgain flag with the consent dialog, so showing either one
        // with showOnlyOnce suppresses the other.
        if (showOnlyOnce && (ZAnalyticsGraph.preference.getBoolean("dontShowConsentAgain", false)))
            return
        val localContext = LocaleContextWrapper.wrap(activity)
        val layoutBinding = AppticsReviewConsentLayoutBinding.inflate(
            LayoutInflater.from(
                ContextThemeWrapper(
                    activity,
                    popupThemeRes
                )
            )
        ).apply {
            title.text = localContext.resources.getString(R.string.zennonix_privacy_onboarding_label)
            desc.text = localContext.resources.getString(R.string.zennonix_privacy_onboarding_description)
            // -1 means no custom logo, leaving the layout's default image.
            if (logoIconRes!=-1){
                logoImage.setImageResource(logoIconRes)
            }
        }
        val builder = AlertDialog.Builder(activity, popupThemeRes).apply {
            setView(layoutBinding.root)
            setPositiveButton(localContext.resources.getString(R.string.zennonix_privacy_onboarding_button_title_reviewprivacy)) { dialog, id ->
                //default option
                callBackForCustomReviewAction?.invoke() ?: openSettings(activity)
            }
        }
        builder.setCancelable(false).create().show()
        if (showOnlyOnce)
            ZAnalyticsGraph.preference.edit().putBoolean("dontShowConsentAgain",true).apply()
    }

}
