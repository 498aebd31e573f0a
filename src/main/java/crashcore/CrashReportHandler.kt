package crashcore

import android.app.Activity
import app.di2.ServiceLocator
import app.lifecycle.ActivityEvent
import app.lifecycle.ActivityEventListener
import app.zennonix.init.AppState
import app.zennonix.stats.CrashInfoSaver
import app.zennonix.stats.SuspendErrorHandler
import base.AppticsModule
import helpers.CacheHelper
import org.json.JSONObject
import utils.ThrowableSerializer

/**
 * The crash module's handler: as the module's activity listener it keeps the name of the screen in
 * front, and as a crash handler it records an uncaught error with that screen and the device's
 * state, in the shape of the crash module's ANR record.
 */
class CrashReportHandler : ActivityEventListener, SuspendErrorHandler {

    /**
     * The canonical name of the last started activity, empty before the first one starts or
     * after it stops.
     */
    @Volatile
    var currentScreen: String = ""
        private set

    override fun onEvent(event: ActivityEvent, activity: Activity) {
        when (event) {
            ActivityEvent.ON_START -> currentScreen = activity.javaClass.canonicalName ?: ""
            // Only the activity in front is cleared; a stop of an older one keeps the newer name.
            ActivityEvent.ON_STOP -> if (currentScreen == activity.javaClass.canonicalName) currentScreen = ""
        }
    }

    /**
     * Stores the uncaught error through the crash and non-fatal store; a refused or failed store
     * leaves nothing behind.
     */
    override suspend fun handle(error: Throwable) {
        val context = ServiceLocator.getAppContext()
        val crash: JSONObject = ThrowableSerializer.toJson(error, null)
        crash.put("screenname", currentScreen)
        crash.put("sessionstarttime", AppticsModule.lastSyncTime)
        crash.put("ram", AppState.getRamSize(context))
        crash.put("rom", AppState.getRomSize())
        crash.put("edge", CacheHelper.getEdge())
        crash.put("orientation", CacheHelper.getOrientation().value)
        crash.put("serviceprovider", AppState.getServiceProvider(context))
        crash.put("networkstatus", CacheHelper.getNetworkStatus())
        crash.put("happenedcount", 1)
        crash.put("listofhappenedtime", crash.getLong("happenedat"))
        // A crash is tied to the process that dies, so its kind is told apart from a non-fatal.
        crash.put("errortype", "crash")
        CrashInfoSaver(ServiceLocator.getUploader(), crash).run()
        CacheHelper.logDebug()
    }
}
