/*
 * Runs the crash-tracking module. Its reset adds the crash callback to the shared crash handler.
 * On Android 11 and later, reset also checks the newest recorded process exit, and when that exit
 * was an ANR it stores the main thread's trace through the repository. The trace is stored as a
 * JSON record with device, screen and network details. The object also gives the crash listener
 * its context, exception manager, work scheduling and current screen, and it returns the non-fatal
 * exception handler as its tracker.
 */
package com.zoho.zennonix.crash

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import app.zennonix.init.AppState
import base.AppticsModule
import app.zennonix.init.UpdateType
import crashcore.CrashReportHandler
import crashcore.CrashTrackerImpl
import helpers.CacheHelper
import app.di2.ServiceLocator
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.di.ZennonixCoreGraph
import org.json.JSONObject
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets

object ZennonixCrashTracker : AppticsModule() {

    override fun reset() {
        if (isCrashCallbackEnabled) {
            // This runs on every reset call, adding the lazily created callback to the handler's
            // list each time.
            ServiceLocator.getCrashHandler().handlers.add(CrashTrackerImpl.crashCallback.value)
        }
        if (isExitInfoEnabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            CacheHelper.logDebug()
            val activityManager = ServiceLocator.appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A pid of 0 asks for exits of any process of this package, up to 10, and the list
            // comes newest first, so index 0 is the latest exit.
            val exitInfoList = activityManager.getHistoricalProcessExitReasons(ServiceLocator.appContext.packageName, 0, 10)
            if (!exitInfoList.isEmpty()) {
                val exitInfo: ApplicationExitInfo = exitInfoList[0]
                // Only an ANR as the latest exit gets reported; a crash or an ordinary exit as the
                // newest entry ends reset here.
                if (exitInfo.reason != ApplicationExitInfo.REASON_ANR) {
                    CacheHelper.logDebug()
                    return
                }
                val timeStamp = exitInfo.timestamp
                val issueName = exitInfo.description
                // Reading the trace can throw IOException; that case is treated like having no
                // trace.
                val traceInputStream: InputStream? = try {
                    exitInfo.traceInputStream
                } catch (e: IOException) {
                    CacheHelper.logDebug()
                    null
                }
                // Collects the main thread's trace; empty when the trace has no end marker.
                val anrString: String? = traceInputStream?.bufferedReader(StandardCharsets.UTF_8)
                    ?.useLines { lines ->
                        var isMainThread = false
                        var end = false
                        val stringBuilder = StringBuilder()
                        lines.forEach { line ->
                            if (line.contains("----- end")) {
                                end = true
                            }
                            if (!end) {
                                if (line.contains("\"main\" ")) {
                                    isMainThread = true
                                }
                                if (isMainThread) {
                                    stringBuilder.append(line + "\n")
                                }
                            }
                        }
                        // Returning an empty string rather than null means a trace with no end
                        // marker still yields a record, with an empty message.
                        if (end) stringBuilder.toString() else ""
                    }
                var anrCrash: JSONObject? = null
                // anrString is null only when there was no trace stream, and then nothing gets
                // recorded.
                if (anrString != null) {
                    anrCrash = JSONObject().apply {
                        put("issuename", issueName)
                        put("happenedat", timeStamp)
                        // Under syncLock, this writes an empty customproperties object.
                        attachCustomProperties(this)
                        val activity = ServiceLocator.getZennonixLifecycle().activityRef?.get()
                        // The screen comes from the lifecycle's activity reference; when there is
                        // no reference or its activity is gone, an empty string is written.
                        put("screenname", activity?.javaClass?.canonicalName ?: "")
                        // sessionstarttime is always 0, happenedcount is always 1, and
                        // listofhappenedtime holds the single exit timestamp rather than a list.
                        put("sessionstarttime", 0L)
                        put("ram", AppState.getRamSize(ServiceLocator.appContext))
                        put("rom", AppState.getRomSize())
                        put("edge", CacheHelper.getEdge())
                        put("batterystatus", AppState.getBatteryLevel(ServiceLocator.appContext))
                        put("orientation", CacheHelper.getOrientation().value)
                        put("serviceprovider", AppState.getServiceProvider(ServiceLocator.appContext))
                        put("networkstatus", CacheHelper.getNetworkStatus())
                        put("message", anrString)
                        put("happenedcount", 1)
                        put("errortype", "native")
                        put("listofhappenedtime", timeStamp)
                    }
                }
                if (anrCrash == null) {
                    CacheHelper.logDebug()
                } else {
                    anrCrash.toString()
                    CacheHelper.logDebug()
                    val repository = repositoryLazy.value
                    // The record is stored under the exit's own timestamp.
                    repository.recordAnr(exitInfo.timestamp, anrCrash)
                    CacheHelper.logDebug()
                }
            }
        }
    }

    /**
     * Both flags are fixed to true, so reset's two branches are limited only by the SDK level
     * check.
     */
    private val isCrashCallbackEnabled: Boolean = true
    private val isExitInfoEnabled: Boolean = true
    private val syncLock = Any()
    /**
     * The uploader is fetched on first use; ZennonixNonFatals reads it for the tracking state, the
     * dispatcher and the insert.
     */
    internal val callbackLazy = lazy { ServiceLocator.getUploader() }

    // What ZennonixCrashListener reads of its module: the SDK's context, the core's crash store
    // and stats sync, the screen in front as this module's handler keeps it, no custom properties.
    internal val context: Context get() = ServiceLocator.getAppContext()
    internal val exceptionController get() = ZennonixCoreGraph.zennonixExceptionManager
    internal fun scheduleDataSyncJob() = ZennonixModule.scheduleWork()
    internal val customProperties: JSONObject? = null
    /**
     * Read on each access, so it reflects the callback's currentScreen at that moment.
     */
    internal val currentActivityName: String get() = CrashTrackerImpl.crashCallback.value.currentScreen

    override fun getSyncHandler(): Nothing? {
        return null
    }

    override fun getSessionManager(): Nothing? {
        return null
    }

    /**
     * The tracker handed out is the non-fatal exception handler, not the crash callback that reset
     * registers.
     */
    override fun getTracker(): CrashReportHandler {
        return CrashTrackerImpl.nonFatalException.value
    }

    override fun getModule(): UpdateType {
        return UpdateType.CRASH_TRACKER
    }

    private fun attachCustomProperties(crashJson: JSONObject) {
        synchronized(syncLock) {
            crashJson.put("customproperties", JSONObject())
        }
    }
}
