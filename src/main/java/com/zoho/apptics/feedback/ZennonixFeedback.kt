/*
 * Central entry object for in-app feedback. After init succeeds it registers a lifecycle observer.
 * It opens the feedback screen or the image-annotation bug reporter from the current activity,
 * capturing a screenshot into the cache directory for the latter. It builds the same JSON report
 * shape on two paths: sendFeedbackInstantlyWithoutRetries hands it to feedbackManager for one
 * immediate attempt, and formatAndEnqueue hands it to feedbackManager.addFeedback. Shake settings
 * are split: the enabled flag lives in preferences, while the threshold, count and dialog flag are
 * plain in-memory fields.
 */
package com.zoho.apptics.feedback

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.util.DisplayMetrics
import com.zoho.zennonix.core.ZennonixModule
import com.zoho.zennonix.core.feedback.FeedbackSyncStatus
import com.zoho.zennonix.core.getCurrentTime
import com.zoho.apptics.feedback.di.ZennonixFeedbackGraph
import com.zoho.apptics.feedback.ui.ZennonixFeedbackActivity
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

object ZennonixFeedback: ZennonixModule() {

    /**
     * One fixed name is used for the cached screenshot and passed as fileName to the annotation
     * screen, so each capture overwrites the previous file.
     */
    private const val SCREENSHOT_FILE_NAME = "ZohoZennonixReportBug.png"
    /**
     * returns the topmost active [Activity]
     *
     * @sample
     * ZennonixFeedback.activity?.onBackPressed() // Helpful for closing [ZennonixFeedbackActivity] programmatically
     */
    val activity get() =
        currentActivity

    /**
     * Show or Hide option which allows user to provide feedback anonymously
     *
     * default: true
     *
     * @sample
     * ZennonixFeedback.isAnonymousOptionNeeded = false
     */
    @JvmStatic
    var isAnonymousOptionNeeded = true

    // Stored in preferences, read on every access
    internal var isShakeForFeedbackEnabled: Boolean
        get() = ZennonixFeedbackGraph.preference.getBoolean("dontShowShakePopUp", true)
        set(value) {
            // The value is persisted and reread on every get, so it survives restarts; before any
            // write the getter returns true. apply() writes asynchronously, but a read right after
            // still sees the new value through the same preferences object.
            ZennonixFeedbackGraph.preference.edit().putBoolean("dontShowShakePopUp", value).apply()
        }

    /**
     * Only set and read by in-module code; nothing here changes it.
     */
    internal var isShakeDialogVisible = false
    /**
     * These defaults match the defaults of setShakeDetectionParams, so calling it with no
     * arguments restores them.
     */
    internal var shakeThreshold: Float = 1.5f
    internal var shakeCount: Int = 3

    @JvmStatic
    var onShakeCallback: ((Activity) -> Unit)? = null
    @JvmStatic
    var onExternalAppOpened: ((isSmallFeedback: Boolean) -> Unit)? = null
    @JvmStatic
    var shakeDialogDontShowAgainCallback: (() -> Unit)? = null

    /**
     * Initialization
     *
     * @sample
     * ZennonixFeedback.init(application)
     *
     * @param application pass your application object
     * @see Application
     */
    fun init(application: Application) {
        // If module setup fails, the method returns before the lifecycle observer is registered.
        val isInitSuccessful = initModule(application)
        if (!isInitSuccessful) return
        addAppLifecycleObserver(ZennonixFeedbackGraph.feedbackLifeCycle)
    }

    /**
     * Opens feedback main which allows the user to select either Bug or Feedback
     *
     * @sample
     * ZennonixFeedback.openFeedback(activity)
     *
     * @param activity pass your current [Activity] (don't use application context)
     * @see Activity
     */
    fun openFeedback(activity: Activity) {
        // Delegates with source "0"; the deprecated overload is the one that builds the intent.
        openFeedback(activity, "0")
    }

    /**
     * Takes a screenshot of the current screen and opens the bug reporter with it
     */
    fun reportBug(activity: Activity) {
        // takeScreenshot returns null on any failure, and then the bug reporter is not opened and
        // nothing is reported to the caller.
        takeScreenshot(activity)?.apply {
            val imageUri = Uri.fromFile(this)
            openBugReporter(activity, imageUri, SCREENSHOT_FILE_NAME)
        }
    }


    /**
     * Opens feedback form which allows user to create feedback
     *
     * @param activity pass your current [Activity] (don't use application context)
     * @param source source of the feedback
     * @see Activity
     */
    @Deprecated("For internal use only.")
    fun openFeedback(activity: Activity, source: String) {
        // Screen name and orientation come from currentActivity, not from the activity argument;
        // if no current activity is tracked, no screen is started. Orientation is sent here as a
        // String, while openBugReporter sends it as an Int.
        currentActivity?.apply {
            val previousScreenName = localClassName
            val integerOrientation = getOrientation().value
            val intent = Intent(activity, ZennonixFeedbackActivity::class.java)
            intent.putExtra("previousScreenName", previousScreenName)
            intent.putExtra("orientation", integerOrientation.toString())
            intent.putExtra("source",  source)
            intent.putExtra("type",  "1")
            activity.startActivity(intent)
        }
    }

    fun enableShakeForFeedback() {
        isShakeForFeedbackEnabled = true
    }

    fun disableShakeForFeedback() {
        isShakeForFeedbackEnabled = false
    }

    fun isShakeForFeedbackEnabled() = isShakeForFeedbackEnabled

    @JvmStatic
    @JvmOverloads
    fun setShakeDetectionParams(shakeThreshold: Float = 1.5f, shakeCount: Int = 3) {
        // Values are stored as given with no range checks.
        this.shakeCount = shakeCount
        this.shakeThreshold = shakeThreshold
    }

    override fun getModuleName(): Modules = Modules.IN_APP_FEEDBACK

    enum class Type {
        FEEDBACK, BUG
    }

    /**
     * The bitmap is sized from the display metrics and the window's root view is drawn into it.
     * Any exception is turned into null by runCatching; for example, a zero width makes
     * createBitmap throw IllegalArgumentException.
     */
    internal fun takeScreenshot(activity: Activity): File? {
        return runCatching {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(metrics)
            val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            activity.window.decorView.rootView.draw(canvas)
            // Written under the module context's cache directory, not the activity's.
            val screenShotFile = File(context.cacheDir, SCREENSHOT_FILE_NAME)
            // The stream is closed whether or not writing succeeds; if compress throws,
            // runCatching returns null.
            FileOutputStream(screenShotFile).use { fileOutPutStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutPutStream)
                fileOutPutStream.flush()
            }
            screenShotFile
        }.getOrNull()
    }

    /**
     * Like openFeedback, this starts nothing when currentActivity is null. An attachmentPosition
     * of -1 together with the image URI as intent data is what this intent gives the annotation
     * screen.
     */
    internal fun openBugReporter(activity: Activity, imageUri: Uri, fileName: String) {
        currentActivity?.apply {
            val previousScreenName = localClassName
            val integerOrientation = getOrientation().value
            val intent = Intent(activity, IZAImageAnnotationActivity::class.java)
            intent.data = imageUri
            intent.putExtra("attachmentPosition", -1)
            intent.putExtra("fileName", fileName)
            intent.putExtra("previousScreenName", previousScreenName)
            intent.putExtra("orientation", integerOrientation)
            intent.putExtra("source", 1)
            intent.putExtra("type", 0)
            activity.startActivity(intent)
        }
    }

    /**
     * The method suspends only while resolving the guest email on the IO dispatcher. The log and
     * diagnostics text and the JSON are built on the caller's dispatcher, and the result from
     * feedbackManager is returned unchanged.
     */
    suspend fun sendFeedbackInstantlyWithoutRetries(
        type: Type,
        feedbackMessage: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        forceToAnonymous: Boolean,
        attachmentsUri: ArrayList<Uri>? = null
    ): FeedbackSyncStatus {
        // A null attachment list gives an empty list, so attachmentcount is 0.
        val attachmentsStringList = arrayListOf<String>()
        attachmentsUri?.forEach {
            attachmentsStringList.add(it.toString())
        }
        val screenName = currentActivity?.javaClass?.canonicalName.orEmpty()
        // The closure gets forceToAnonymous, and its result becomes the guest email id passed to
        // feedbackManager.
        val guestEmailId: String? = withContext(Dispatchers.IO, ZennonixFeedbackSendFeedbackInstantlyWithoutRetriesUserIdClosure(forceToAnonymous))
        // Each diagnostic entry ends in a newline, and header entries get a separator first. For
        // example, a header "Device" followed by "Pixel" gives "Device------\nPixel\n".
        val diagnosticDataBuilder = if (includeDiagnostics) StringBuilder().also { stringBuilder ->
            ZennonixLogs.getDiagnosticsList().forEach {
                stringBuilder.apply {
                    append(it.log)
                    if (it.isHeader) append("------")
                    append("\n")
                }
            }
        } else null

        val logsDataBuilder = if (includeLogs) StringBuilder().also { stringBuilder ->
            ZennonixLogs.getLogsList().forEach {
                stringBuilder.apply {
                    append(it.log)
                    append("\n")
                }
            }
        } else null

        // This counts the requested builders (0 to 2), not whether they hold text. With
        // includeLogs true and no logs, the count is still 1.
        var logFileCount = 0
        if (logsDataBuilder != null) logFileCount++
        if (diagnosticDataBuilder != null) logFileCount++

        val jsonObject = JSONObject()
        jsonObject.put("report", feedbackMessage)
        jsonObject.put("networkstatus", getNetworkStatus())
        jsonObject.put("networkbandwidth", 0)
        jsonObject.put("orientation", getOrientation().value)
        jsonObject.put("battery", getBatteryLevel())
        jsonObject.put("edge", getEdgeStatus())
        jsonObject.put("ram", getTotalRAM())
        jsonObject.put("screenname", screenName)
        jsonObject.put("sessionstarttime", sessionStartTime)
        jsonObject.put("attachmentcount", attachmentsStringList.size)
        jsonObject.put("logfilecount", logFileCount)
        jsonObject.put("tag", "")
        // FEEDBACK maps to "1" and BUG to "0". Source is fixed at "2" for this API, whereas
        // formatAndEnqueue takes source from its caller.
        val feedbackType = if (type == Type.FEEDBACK) "1" else "0"
        jsonObject.put("type", feedbackType)
        jsonObject.put("source", "2")
        jsonObject.put("happendat", getCurrentTime())
        // The third argument is always null on this path.
        return feedbackManager.sendFeedbackInstantlyWithoutRetry(jsonObject.toString(), guestEmailId, null, logsDataBuilder, diagnosticDataBuilder, attachmentsStringList)
    }
    @JvmOverloads
    fun sendFeedback(
        type: Type,
        feedbackMessage: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        forceToAnonymous: Boolean = false,
        attachmentsUri: ArrayList<Uri>? = null
    ) {
        // A new scope is created on each call. The job runs on the main dispatcher and is tied to
        // no lifecycle, and the call returns before sending with no result for the caller.
        val sendFeedbackBlock = ZennonixFeedbackSendFeedbackClosure(attachmentsUri, type, feedbackMessage, includeLogs, includeDiagnostics, forceToAnonymous)
        CoroutineScope(Dispatchers.Main).launch(block = sendFeedbackBlock)
    }

    /**
     * Enqueue feedback to be uploaded asynchronously
     */
    internal fun formatAndEnqueue(
        feedbackMessage: String,
        senderName: String? = null,
        guestMam: String? = null,
        orientation: String,
        screenName: String,
        type: String,
        source: String,
        includeLogs: Boolean,
        includeDiagnostics: Boolean,
        attachmentsUri: ArrayList<String> = arrayListOf()
    ) {
        // This formats text the same way as sendFeedbackInstantlyWithoutRetries, with separators
        // after header diagnostics and a newline after every entry.
        val diagnosticDataBuilder = if (includeDiagnostics) StringBuilder().also { stringBuilder ->
            ZennonixLogs.getDiagnosticsList().forEach {
                stringBuilder.apply {
                    append(it.log)
                    if (it.isHeader) append("------")
                    append("\n")
                }
            }
        } else null

        val logsDataBuilder = if (includeLogs) StringBuilder().also { stringBuilder ->
            ZennonixLogs.getLogsList().forEach {
                stringBuilder.apply {
                    append(it.log)
                    append("\n")
                }
            }
        } else null

        var logFileCount = 0
        if (logsDataBuilder != null) logFileCount++
        if (diagnosticDataBuilder != null) logFileCount++

        JSONObject().apply {
            put("report", feedbackMessage)
            put("networkstatus", getNetworkStatus())
            put("networkbandwidth", 0)
            // Orientation, screen name, type and source are taken as strings from the caller,
            // rather than read from the current activity as on the instant path.
            put("orientation", orientation)
            put("battery", getBatteryLevel())
            put("edge", getEdgeStatus())
            put("ram", getTotalRAM())
            put("screenname", screenName)
            put("sessionstarttime", sessionStartTime)
            // The count comes from the given list of URI strings, which defaults to empty.
            put("attachmentcount", attachmentsUri.size)
            put("logfilecount", logFileCount)
            put("tag", "")
            put("type", type)
            put("source", source)
            put("happendat", getCurrentTime())
            // Inside apply, this refers to the JSON object, so the serialized report is enqueued
            // with the sender name, the guest value and the optional text builders.
            feedbackManager.addFeedback(this.toString(), senderName, guestMam, logsDataBuilder, diagnosticDataBuilder, attachmentsUri)
        }
    }
}
