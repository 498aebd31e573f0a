/*
 * Decides whether and how to ask the user to update the app, using a JSON update configuration
 * that arrives through the module's LiveData or is fetched on demand, and reports each user action
 * as an engagement. checkAndShowVersionAlert observes that configuration and falls back to the
 * last stored response when none arrives. It then filters the update through user state kept in
 * SharedPreferences (ignored version, last reminder date, remind-later count) before choosing an
 * alert fragment, a native alert fragment, or Play's flexible or immediate update flow. Most paths
 * that end without showing anything call the stored OnCompleteListener. The Play flows report back
 * through doOnActivityResult and the install state listener, which both read the
 * AppUpdateAlertData the observer cached last.
 */
package com.zoho.zennonix.appupdates

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import appupdate.AppUpdateAlertData
import appupdate.UpdateDataLoader.awaitUpdateData
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.UpdateAvailability as AppUpdateAvailability
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.getCurrentTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Singleton module, so all user update state and the completion listener are shared by every
 * activity that calls into it.
 */
object ZennonixInAppUpdates : ZennonixModule() {

    interface OnCompleteListener {
        fun onComplete()
    }

    /**
     * Created on first use, so the module's context must already be set when any of the update
     * checks or state helpers run.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        createSharedPreferences()
    }

    /**
     * Disables the in-app update functionality if the app is not installed from Play Store. This functionality disabled by default.
     */
    var disableIfNotInstalledFromPlayStore = false

    /**
     * Shared Play update manager; the flexible flow registers and unregisters
     * flexibleUpdateInstallListener on this same instance.
     */
    private val updateManager: AppUpdateManager by lazy {
        createUpdateManager()
    }

    /**
     * Replaced on every checkAndShowVersionAlert call, so only the most recent caller is notified.
     */
    private var onCompleteListener: OnCompleteListener? = null
    /**
     * Set by the observer for each response that reports an update; doOnActivityResult and the
     * install listener do nothing while it is null.
     */
    private var updateDataCached: AppUpdateAlertData? = null
    /**
     * Reset each time a flexible flow starts, so the download stat is sent once per flow even
     * though DOWNLOADING is reported repeatedly.
     */
    private var downloadStatsSent = false

    /**
     * Runs when a flexible update finishes downloading; it can be replaced to defer the restart
     * that completeUpdate triggers.
     */
    @JvmStatic
    var onFlexibleUpdateDownloaded: () -> Unit = defaultOnFlexibleUpdateDownloaded()

    fun init(application: Application) {
        initModule(application)
    }

    /**
     * Invoked from every early exit and dismissal path, so callers learn that no further update UI
     * is coming.
     */
    internal fun callCompletionCallback() {
        onCompleteListener?.onComplete()
    }

    /**
     * Values sent as the update status in engagements.
     */
    enum class ZennonixInAppUpdateStats(val value: String) {
        IMPRESSION("impression"),
        UPDATE_CLICKED("download"),
        IGNORE_CLICKED("ignore"),
        REMIND_LATER_CLICKED("later"),
        /**
         * Sends the same string as IGNORE_CLICKED, so the two are told apart only by their update
         * ids.
         */
        NON_SUPPORTED_UPDATED_ALERT_IGNORED("ignore")
    }

    /**
     * Asks Play to install an update that has already been downloaded through the flexible flow.
     */
    fun installFlexibleUpdate() {
        updateManager.completeUpdate()
    }

    /**
     * Blocks the calling thread until the configured update data is available.
     */
    fun checkForUpdate(): AppUpdateAlertData? {
        return runBlocking {
            checkForUpdateData()
        }
    }

    /**
     * Blocks the calling thread while a fresh server request completes.
     */
    fun coldCheckForUpdate(): AppUpdateAlertData? {
        return runBlocking {
            coldCheckForUpdateData()
        }
    }

    /**
     * Observes on the main thread, as LiveData's observeForever requires; a caller already on it
     * observes in place, so a blocking check there does not wait on the looper it holds.
     */
    private suspend fun LiveData<JSONObject?>.await(): AppUpdateAlertData? {
        return withContext(Dispatchers.Main.immediate) {
            awaitUpdateData(this@await)
        }
    }

    /**
     * The update data the module's configuration brings, once it arrives.
     */
    private suspend fun checkForUpdateData(): AppUpdateAlertData? = appUpdateModuleConfiguration.await()

    /**
     * The update data fetched now from the server, or null when there is no update.
     */
    private suspend fun coldCheckForUpdateData(): AppUpdateAlertData? =
        getColdUpdatesForModule(Modules.IN_APP_UPDATE)?.takeIf { it.optBoolean("hasupdate") }?.let { getUpdateAlertData(it) }

    /**
     * Play's update manager for this app.
     */
    private fun createUpdateManager(): AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * By default a downloaded flexible update is installed at once.
     */
    private fun defaultOnFlexibleUpdateDownloaded(): () -> Unit = { installFlexibleUpdate() }

    fun checkAndShowVersionAlert(activity: AppCompatActivity) {
        checkAndShowVersionAlert(activity, null)
    }

    /**
     * Runs the whole check each time the configuration LiveData emits while the activity is at
     * least started, not just once.
     */
    fun checkAndShowVersionAlert(activity: AppCompatActivity, onCompleteListener: OnCompleteListener? = null) {
        this.onCompleteListener = onCompleteListener
        // Read once before observing, so the later installer comparison uses the value at call
        // time; API 30 and up use getInstallSourceInfo and older versions use the deprecated
        // getter.
        val installingPackageName = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
            }
            else -> {
                @Suppress("DEPRECATION")
                context.packageManager.getInstallerPackageName(context.packageName)
            }
        }
        appUpdateModuleConfiguration.observe(activity) { response ->
            var isCacheCalled = false
            // A successful response is stored as the fallback for later failures.
            val json = if (response != null) { // Network Success
                sharedPreferences.edit().putString("lastNetworkResponse", response.toString()).apply()
                response
            } else {
                // Network Failure
                val lastResponse = sharedPreferences.getString("lastNetworkResponse", null)
                // Marks that the cached copy is being used; cached data later suppresses every
                // option except "3".
                if (lastResponse != null) {
                    isCacheCalled = true
                    JSONObject(lastResponse)
                } else null
            }
            val jsonObject: JSONObject? = json
            // Response validation
            if (jsonObject == null) {
                // No live or cached response: nothing can be shown.
                callCompletionCallback()
                return@observe
            }

            // Update available
            if (jsonObject.optBoolean("hasupdate")) {
                val updateAlertData = getUpdateAlertData(jsonObject)
                // Cached before filtering, so later Play flow callbacks can report stats against
                // this update id.
                updateDataCached = updateAlertData

                // Update ignored if it doesn't belongs to playstore
                if (disableIfNotInstalledFromPlayStore && installingPackageName != "com.android.vending" && updateAlertData.customStoreUrl.isEmpty()) {
                    callCompletionCallback()
                    return@observe
                }

                // Update unavailable
                if (updateAlertData.option.equals("4", ignoreCase = true) || (isCacheCalled && updateAlertData.option != "3")
                    || (updateAlertData.alertType == 2 && !isGooglePlayServiceAvailable(activity))) {
                    // Exits for option "4", for a cached response unless option is "3", or for a
                    // Play flow alert when Play services are unavailable.
                    callCompletionCallback()
                    return@observe
                }

                // For new version update, reset all user update state
                if (isAppVersionUpdated(activity)) {
                    // Any change of the installed version name clears the ignored flag, reminder
                    // date and remind-later count, and records the version now checked.
                    sharedPreferences.edit()
                        .putBoolean("isUpdateIgnored", false)
                        .putString("updateLastShownDate", "")
                        .putInt("remindMeLaterClicks", 0)
                        .putString("updateCheckedVersion", getAppVersionName()).apply()
                }

                // Update ignored status comparison
                if (isUpdateIgnored()) {
                    // An ignored update stays hidden only while the server still offers that same
                    // version and its option is neither "2" nor "3".
                    val versionToUpdate = sharedPreferences.getString("versionToUpdate", "")
                    if (versionToUpdate != null) {
                        if (versionToUpdate == updateAlertData.currentVersion) {
                            if (updateAlertData.option != "3" && updateAlertData.option != "2") {
                                callCompletionCallback()
                                return@observe
                            }
                        }
                    }
                }

                // Read before overwriting, so that offering a new version clears the ignored flag
                // while re-offering the same one keeps it.
                val storedVersionToUpdate = sharedPreferences.getString("versionToUpdate", "")
                val versionEditor = sharedPreferences.edit().putString("versionToUpdate", updateAlertData.currentVersion)
                if (storedVersionToUpdate != updateAlertData.currentVersion) {
                    versionEditor.putBoolean("isUpdateIgnored", false)
                }
                versionEditor.apply()
                // Set by updateRemindLaterStatus; it is empty after a reset or before any
                // remind-later action.
                val updateReminder = sharedPreferences.getString("updateLastShownDate", "")

                // Reminder days calculation
                try {
                    // Both dates are parsed from the day-only format, so the difference is in
                    // whole days; for example, last shown 2 days ago with reminder "3" gives 2 < 3
                    // and the alert stays hidden unless option is "3".
                    if (!updateReminder.isNullOrEmpty()) {
                        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                        val current = sdf.format(Date())
                        val currentDate = sdf.parse(current)
                        val reminderDate = sdf.parse(updateReminder)
                        if (currentDate != null) {
                            if (reminderDate != null) {
                                if (((currentDate.time - reminderDate.time) / (1000 * 60 * 60 * 24)).toInt() < Integer.parseInt(updateAlertData.reminderDays)) {
                                    if (updateAlertData.option != "3") {
                                        callCompletionCallback()
                                        return@observe
                                    }
                                }
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    // Unparsable stored date or reminder days: continue without the reminder check
                }
                // Remind later clicks calculation
                val remindMeLaterClicks = sharedPreferences.getInt("remindMeLaterClicks", 0)

                // Force to update
                if (updateAlertData.option == "2" && updateAlertData.forceInDays != 0) {
                    // Despite its name, forceInDays is compared with the remind-later count: with
                    // option "2", toforce 3 and 3 remind-later clicks, option becomes "3" and the
                    // reminder checks no longer apply.
                    if (remindMeLaterClicks >= updateAlertData.forceInDays) {
                        updateAlertData.option = "3"
                    }
                }

                // Below Lollipop the Play flow is not attempted and the alert fragment is used
                // instead.
                if (updateAlertData.alertType == 2) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        updateAlertData.alertType = 1
                    }
                }

                // Update alert fragment
                if (updateAlertData.alertType == 1 || (updateAlertData.alertType == 2 && updateAlertData.option == "3")) {
                    // Alert type 1, or a Play flow alert with option "3", shows the app's own
                    // alert fragment.
                    try {
                        if (updateAlertData.alertType == 2 && updateAlertData.option == "3") {
                            // For a Play flow alert the fragment appears only if Play reports an
                            // update that allows the immediate type.
                            updateManager.appUpdateInfo.addOnCompleteListener { task ->
                                if (task.isSuccessful) {
                                    val appUpdateInfo = task.result
                                    if ((appUpdateInfo.updateAvailability() == AppUpdateAvailability.UPDATE_AVAILABLE) && (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))) {
                                        presentVersionAlertFragment(activity, updateAlertData)
                                    } else {
                                        callCompletionCallback()
                                    }
                                } else {
                                    callCompletionCallback()
                                }

                            }
                        } else {
                            presentVersionAlertFragment(activity, updateAlertData)
                        }
                    } catch (e: Exception) {
                        callCompletionCallback()
                    }
                }

                // Play in-app update flow
                else if (updateAlertData.alertType == 2) {
                    // Play flow alert: option "1" runs the flexible flow and option "2" the
                    // immediate one; any other option here neither starts a flow nor calls the
                    // completion callback.
                    if (updateAlertData.option == "1") { // FLexible
                        launchFlexibleUpdateFlow(activity)
                    } else if (updateAlertData.option == "2") { // immediate
                        launchImmediateUpdateFlow(activity)
                    }
                }

                // Native alert
                else {
                    // Any other alert type shows the native alert fragment.
                    presentVersionAlertDialog(activity, updateAlertData)
                }

                // No update available
            } else if (jsonObject.optBoolean("issupported")) {
                // No update and the current version is still supported: nothing to show.
                callCompletionCallback()
            } else {
                val nonSupportedAlertData = getNonSupportedAlertData(jsonObject)
                // Unsupported version, but a missing popupinfo or alert type 0 means no dialog.
                if (nonSupportedAlertData == null || nonSupportedAlertData.alertType == 0) {
                    callCompletionCallback()
                } else {
                    presentNonSupportedUpdateDialog(activity, nonSupportedAlertData)
                }
            }
        }
    }

    /**
     * Must receive the host activity's results; request code 500 is the one used by the immediate
     * flow.
     */
    fun doOnActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == 500) {
            updateDataCached?.run {
                // Cancelling an immediate update counts as a remind-later action only when option
                // is still "2"; a forced option "3" records nothing here.
                if (resultCode == Activity.RESULT_CANCELED && option == "2") {
                    updateRemindLaterStatus()
                    sendStats(updateId, ZennonixInAppUpdateStats.REMIND_LATER_CLICKED)
                    callCompletionCallback()
                }
            }
        }
    }

    /**
     * Pairs with registerListener in launchFlexibleUpdateFlow; calling it from the host's onStop
     * stops install callbacks into a stopped activity.
     */
    fun removeCallbacksOnStop() {
        updateManager.unregisterListener(flexibleUpdateInstallListener)
    }

    /**
     * Reacts to install states during a flexible update: download finished, cancelled by the user,
     * and the first download progress event.
     */
    private val flexibleUpdateInstallListener = InstallStateUpdatedListener { state ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                onFlexibleUpdateDownloaded()
            }

            // A cancelled flexible download marks the update ignored, so the same version stays
            // hidden unless option is "2" or "3".
            InstallStatus.CANCELED -> {
                updateDataCached?.run {
                    markUpdateIgnored()
                    sendStats(updateId, ZennonixInAppUpdateStats.IGNORE_CLICKED)
                }
            }

            InstallStatus.DOWNLOADING -> {
                if (!downloadStatsSent) {
                    downloadStatsSent = true
                    updateDataCached?.run {
                        sendStats(updateId, ZennonixInAppUpdateStats.UPDATE_CLICKED)
                    }
                }
            }
        }
    }

    /**
     * Sends one engagement with the session start time, the current time, and the network and edge
     * status of the moment.
     */
    fun sendStats(updateId: String, stats: ZennonixInAppUpdateStats) {
        engagementManager.processEngagement(
            ZennonixInAppUpdateUpdatesEngagement(
                updatestatus = stats.value,
                sessiontime = sessionStartTime,
                timestamp = getCurrentTime(),
                updateid = updateId
            ).apply {
                networkStatus = ZennonixModule.getNetworkStatus()
                edge = getEdgeStatus()
            }
        )
    }

    override fun getModuleName(): Modules = Modules.IN_APP_UPDATE


    /**
     * Starts the flexible flow with request code 501 when Play reports an update allowing that
     * type, and completes one that has already downloaded.
     */
    private fun launchFlexibleUpdateFlow(activity: Activity) {
        val task = updateManager.appUpdateInfo
        task.addOnCompleteListener { info ->
            if (info.isSuccessful) {
                val appUpdateInfo = info.result
                if (appUpdateInfo.updateAvailability() == AppUpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    downloadStatsSent = false
                    // Registered before starting the flow so the first DOWNLOADING state can be
                    // counted.
                    updateManager.registerListener(flexibleUpdateInstallListener)
                    updateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 501
                    )
                }
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    updateManager.completeUpdate()
                }
            }
            // Called once Play answers, whether or not a flow started, so the caller is not held
            // while the download continues in the background.
            callCompletionCallback()
        }
    }

    /**
     * Uses its own manager created from the activity; the result comes back to doOnActivityResult
     * under request code 500.
     */
    internal fun launchImmediateUpdateFlow(activity: Activity) {
        val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val appUpdateInfo = task.result
                // An update already in progress is accepted too, so an interrupted immediate
                // update can be resumed.
                if ((appUpdateInfo.updateAvailability() == AppUpdateAvailability.UPDATE_AVAILABLE || appUpdateInfo.updateAvailability() == AppUpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 500
                    )
                } else {
                    callCompletionCallback()
                }
            } else {
                callCompletionCallback()
            }
        }
    }

    /**
     * Shown until the user dismisses it once; after that the stored flag skips it for good.
     */
    private fun presentNonSupportedUpdateDialog(activity: Activity, nonSupportedData: ZennonixAppUpdateNotSupported) {
        // Alert cancelled
        if (sharedPreferences.getBoolean("nonSupportedUpdateAlertCancelled", false)) {
            callCompletionCallback()
            return
        }
        // Alert builder
        val alertBuilder = AlertDialog.Builder(activity).setTitle(nonSupportedData.title).setMessage(nonSupportedData.description)


        // Button title
        if (nonSupportedData.alertType == 1) {
            // Alert type 1 offers a continue button that records the dismissal.
            alertBuilder.setPositiveButton(nonSupportedData.continueBtTxt) { _, _ ->
                markNonSupportedAlertIgnored()
                sendStats(nonSupportedData.updateId, ZennonixInAppUpdateStats.NON_SUPPORTED_UPDATED_ALERT_IGNORED)
                callCompletionCallback()
            }
        } else {
            // Without a continue button the dialog cannot be dismissed with back, so the user
            // stays blocked.
            alertBuilder.setCancelable(false)
        }
        // Create dialogue
        val dialog = alertBuilder.create()
        // Cancelling with back is treated like the continue button.
        dialog.setOnCancelListener {  // detect the back button press
            markNonSupportedAlertIgnored()
            sendStats(nonSupportedData.updateId, ZennonixInAppUpdateStats.NON_SUPPORTED_UPDATED_ALERT_IGNORED)
            callCompletionCallback()
        }
        dialog.show()
    }

    /**
     * Without a custom store URL the store link needs Play services, so the alert is skipped when
     * they are missing.
     */
    private fun presentVersionAlertDialog(activity: AppCompatActivity, updateData: AppUpdateAlertData) {

        if (updateData.customStoreUrl.isEmpty() && !isGooglePlayServiceAvailable(activity)) {
            callCompletionCallback()
            return
        }
        // The tag check stops repeated LiveData emissions from stacking several copies.
        val appUpdateAlertNative = activity.supportFragmentManager.findFragmentByTag("appupdatealertnative")
        if (appUpdateAlertNative != null) { //fragment instance already exists
            return
        }
        val alertBottomSheetFragment = ZennonixNativeAlertFragment()
        val bundle = Bundle()
        bundle.putParcelable("updateData", updateData)
        alertBottomSheetFragment.arguments = bundle
        alertBottomSheetFragment.show(activity.supportFragmentManager, "appupdatealertnative")
        sendStats(updateData.updateId, ZennonixInAppUpdateStats.IMPRESSION)
    }


    /**
     * Same guards as the native alert, but the fragment is added through a back-stack transaction.
     */
    private fun presentVersionAlertFragment(activity: AppCompatActivity, updateData: AppUpdateAlertData) {
        if (updateData.customStoreUrl.isEmpty() && !isGooglePlayServiceAvailable(activity)) {
            callCompletionCallback()
            return
        }
        val appUpdateAlertFragment = activity.supportFragmentManager.findFragmentByTag("appupdatealert")
        if (appUpdateAlertFragment != null) { //fragment instance already exists
            return
        }
        val updateAlertFragment = ZennonixAppUpdateAlertFragment()
        // Options "2" and "3" cannot be dismissed by back or an outside touch.
        if (updateData.option == "3" || updateData.option == "2") {
            updateAlertFragment.isCancelable = false
        }
        val bundle = Bundle().apply {
            putParcelable("updateData", updateData)
        }
        updateAlertFragment.arguments = bundle
        // Committing with state loss allowed lets this run from the asynchronous Play callback
        // even after the activity saved its state.
        activity.supportFragmentManager.beginTransaction().addToBackStack("appUpdateAlert").add(updateAlertFragment, "appupdatealert").commitAllowingStateLoss()
        sendStats(updateData.updateId, ZennonixInAppUpdateStats.IMPRESSION)
    }

    /**
     * The required fields (popupinfo, updatedetails, updateid, currentversion, title, description,
     * option, popuptype) throw JSONException when missing; the rest default to empty strings or 0.
     */
    internal fun getUpdateAlertData(jsonObject: JSONObject): AppUpdateAlertData {
        val versionPopInfoJson = jsonObject.getJSONObject("popupinfo")
        val updateDetailsJson = jsonObject.getJSONObject("updatedetails")
        val updateId = jsonObject.getString("updateid")
        val currentVersion = jsonObject.getString("currentversion")
        val title = versionPopInfoJson.getString("title")
        val description = versionPopInfoJson.getString("description")
        // optString already returns an empty string for a missing key, so the elvis fallbacks here
        // never apply.
        val remindMeLater = versionPopInfoJson.optString("remindmelater") ?: ""
        val updateNow = versionPopInfoJson.optString("updatenow") ?: ""
        val ignore = versionPopInfoJson.optString("ignore") ?: ""
        val option = updateDetailsJson.getString("option")
        val reminderDays = updateDetailsJson.optString("reminder") ?: "0"
        // Missing toforce gives 0, which turns forcing off in the observer.
        val toForce = updateDetailsJson.optInt("toforce")
        val alertType = updateDetailsJson.getInt("popuptype")
        val customStoreUrl = updateDetailsJson.optString("storeurl") ?: ""
        return AppUpdateAlertData(
            updateId,
            currentVersion,
            title,
            description,
            remindMeLater,
            updateNow,
            ignore,
            option,
            reminderDays,
            toForce,
            alertType,
            customStoreUrl
        )
    }

    /**
     * Reads everything leniently; only a missing popupinfo makes it return null.
     */
    private fun getNonSupportedAlertData(jsonObject: JSONObject): ZennonixAppUpdateNotSupported? {
        val versionPopInfoJson = jsonObject.optJSONObject("popupinfo") ?: return null
        val title = versionPopInfoJson.optString("title")
        val description = versionPopInfoJson.optString("description")
        val continueBtTxt = versionPopInfoJson.optString("installlater")
        // Read from the top level, unlike the update path's popuptype inside updatedetails.
        val alertType = jsonObject.optInt("alerttype")
        val updateId = jsonObject.optString("updateid")
        return ZennonixAppUpdateNotSupported(title, description, continueBtTxt, alertType, updateId)
    }

    /**
     * True when no version has been checked yet or the installed version name differs from the
     * stored one.
     */
    private fun isAppVersionUpdated(context: Context): Boolean {
        val updateCheckedVersion = sharedPreferences.getString("updateCheckedVersion", "")
        return !(updateCheckedVersion != null && updateCheckedVersion == getAppVersionName())
    }

    private fun isUpdateIgnored(): Boolean {
        return sharedPreferences.getBoolean("isUpdateIgnored", false)
    }

    private fun markNonSupportedAlertIgnored() {
        sharedPreferences.edit().putBoolean("nonSupportedUpdateAlertCancelled", true).apply()
    }

    /**
     * Called from the Play flow listener and from outside the module.
     */
    internal fun markUpdateIgnored() {
        sharedPreferences.edit().putBoolean("isUpdateIgnored", true).apply()
    }

    /**
     * Stores today's date in the same format the reminder check parses and adds one to the count
     * used for forcing; for example, 2 stored clicks become 3.
     */
    internal fun updateRemindLaterStatus() {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val current = sdf.format(Date())
        var remindMeLaterClicks = sharedPreferences.getInt("remindMeLaterClicks", 0)
        remindMeLaterClicks++
        sharedPreferences.edit().putString("updateLastShownDate", current).putInt("remindMeLaterClicks", remindMeLaterClicks).apply()
    }

    /**
     * Only SUCCESS counts; states such as needing an update or being disabled are treated as
     * unavailable.
     */
    private fun isGooglePlayServiceAvailable(context: Context): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
        return status == ConnectionResult.SUCCESS
    }

    /**
     * A custom store URL takes priority; otherwise the app's Play Store details page for this
     * package is opened.
     */
    internal fun openStore(activity: Activity, updateData: AppUpdateAlertData) {
        if (updateData.customStoreUrl.isNotEmpty()) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateData.customStoreUrl)))
        } else {
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // These flags start the store in a new task and reuse an existing instance instead of
            // stacking another.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(goToMarket)
        }
    }
}
