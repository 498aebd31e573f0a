package appupdate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.zoho.zennonix.appupdates.AppUpdateModuleImpl
import com.zoho.zennonix.appupdates.ZennonixAppUpdateAlertFragment
import com.zoho.zennonix.appupdates.ZennonixInAppUpdates
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * The in-app update module as this copy's alert listeners, install listener and update observers
 * name it (AppUpdatesModuleImplKt): the module, its stored state in the module's preferences, its
 * statistics and its update flows.
 */

/** The in-app update module. */
@JvmField
internal val module: AppUpdateModuleImpl = AppUpdateModuleImpl

/** Reports what the user did with an update alert (the module's engagement). */
internal fun trackAlertEvent(updateId: String, event: AlertEvent) {
    module.trackEvent(updateId, event)
}

/** The last update response the network gave, as UpdateCheckObserver stores it; null when none. */
internal fun getCachedResponse(): String? = module.getPreferences().getString("lastNetworkResponse", null)

/** The update alert a response carries ("popupinfo", "updatedetails"), parsed as the SDK parses it. */
internal fun parseUpdateData(response: JSONObject): AppUpdateAlertData = ZennonixInAppUpdates.getUpdateAlertData(response)

/** The user ignored the update: no alert for it until the response changes. */
internal fun markUpdateIgnored() {
    module.getPreferences().edit().putBoolean("isUpdateIgnored", true).apply()
}

/**
 * The user chose to be reminded later: the day is stored (dd/MM/yyyy, as the reminder check reads
 * it) and the remind-later clicks counted, which the forced update is measured by.
 */
internal fun remindLater() {
    val current = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Date())
    val preferences = module.getPreferences()
    val remindMeLaterClicks = preferences.getInt("remindMeLaterClicks", 0) + 1
    preferences.edit().putString("updateLastShownDate", current).putInt("remindMeLaterClicks", remindMeLaterClicks).apply()
}

/** Run when a flexible update has downloaded: Play installs it. */
@JvmField
internal var onUpdateDownloaded: () -> Unit = { module.getUpdateManager().completeUpdate() }

/** Play's immediate update flow, when Play offers one for this app. */
internal fun startInAppUpdate(activity: Activity) {
    val updateManager = AppUpdateManagerFactory.create(activity)
    updateManager.appUpdateInfo.addOnSuccessListener { info ->
        val availability = info.updateAvailability()
        if ((availability == UpdateAvailability.UPDATE_AVAILABLE || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 500)
        }
    }
}

/** Opens the update's store page: its own store URL, else the app's Play Store listing. */
internal fun startUpdate(activity: Activity, updateData: AppUpdateAlertData) {
    if (updateData.customStoreUrl.isNotEmpty()) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateData.customStoreUrl)))
    } else {
        val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        activity.startActivity(goToMarket)
    }
}

/**
 * Shows the update alert (ZennonixAppUpdateAlertFragment) once, not dismissible for an immediate or
 * forced update, and reports its impression.
 */
internal fun showAlertDialog(activity: AppCompatActivity, updateData: AppUpdateAlertData) {
    if (activity.supportFragmentManager.findFragmentByTag("appupdatealert") != null) return
    val alertFragment = ZennonixAppUpdateAlertFragment()
    if (updateData.option == "3" || updateData.option == "2") {
        alertFragment.isCancelable = false
    }
    alertFragment.arguments = Bundle().apply { putParcelable("updateData", updateData) }
    activity.supportFragmentManager.beginTransaction().addToBackStack("appUpdateAlert").add(alertFragment, "appupdatealert").commitAllowingStateLoss()
    trackAlertEvent(updateData.updateId, AlertEvent.IMPRESSION)
}
