/*
 * Stores feedback in the database and pushes it to the server. addFeedback and
 * sendFeedbackInstantlyWithoutRetry both store a feedback row and its attachment rows through
 * FeedbackUploadRoutine, which uses the companion's buildUploadItem and collectUploadFiles.
 * uploadFeedback sends the entry, records the server's feed ID, then hands over to
 * syncAttachments, which uploads each file through uploadFile and deletes the rows that went
 * through. Each database step runs in its own AppState.withTransaction call, and each row counts
 * its failed tries in syncFailedCounter.
 */
package app.network

import helpers.CacheHelper
import android.content.Context
import androidx.work.ListenableWorker.Result
import app.zennonix.init.ZennonixDatabase
import app.zennonix.init.AppState
import zennonix.device.DeviceInfoRepository
import zennonix.device.DeviceTrackingState
import zennonix.device.getCurrentDevice
import app.zennonix.network.UpdateResult
import app.zennonix.network.UpdateRepository
import app.cache.sync.UserRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.content.Intent
import android.os.Build
import com.zoho.zennonix.core.feedback.FeedbackManager
import com.zoho.zennonix.core.di.ZennonixCoreGraph
import com.zoho.zennonix.core.feedback.AttachmentFileSender
import com.zoho.zennonix.core.feedback.FeedbackSender
import com.zoho.zennonix.core.feedback.LogFileSender
import com.zoho.zennonix.core.network.ZennonixResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.zoho.zennonix.core.feedback.FeedbackSyncStatus
import com.zoho.zennonix.feedback.SendFeedbackForegroundService
import com.zoho.zennonix.feedback.ZennonixFeedbackModuleImpl
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URI
import java.util.zip.GZIPOutputStream

/**
 * Builds and stores feedback entries with their attachments and uploads them.
 */
internal class SdkContext(
    val zennonixAuthProtocol: UpdateRepository,
    val zennonixUserManager: UserRepository,
    val context: Context,
    val zennonixDB: ZennonixDatabase,
    val zennonixDeviceManager: DeviceInfoRepository,
    val zennonixDeviceTrackingState: DeviceTrackingState
) : FeedbackListener, FeedbackManager {

    /**
     * Each addFeedback call launches on this dispatcher in a fresh CoroutineScope bound to no
     * lifecycle, so the caller does not wait.
     */
    val workerDispatcher: CoroutineDispatcher = Dispatchers.IO

    // ── The feedback module's entry points (FeedbackManager) ─────────────────────

    /**
     * Stores the feedback and its files (FeedbackUploadRoutine) off the caller's thread, then hands
     * the new row to the feedback send service as its pending feedback; nothing is sent when the
     * row could not be stored. userId is the feedback's user, guestMam the guest's address.
     */
    override fun addFeedback(
        feedInfo: String,
        userId: String?,
        guestMam: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachments: ArrayList<String>
    ) {
        CoroutineScope(workerDispatcher).launch {
            // feedInfo becomes eventKey, userId eventSubject, null eventInitiator and guestMam
            // eventMessage; buildUploadItem reads these as authSessionId, authToken, userEmail and
            // displayName.
            val rowId = FeedbackUploadRoutine(this@SdkContext, feedInfo, userId, null, guestMam, logs, diagnostics, attachments).invoke()
            // -1 means nothing was stored, so no pending ID is set and no service starts.
            if (rowId == -1) return@launch
            ZennonixFeedbackModuleImpl.setPendingFeedbackId(rowId)
            val serviceIntent = Intent(context, SendFeedbackForegroundService::class.java)
            // As FeedbackReceiver starts the service for a retry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O, apps may not start plain services from the background, so
                // startForegroundService is used there; the service must then call startForeground
                // promptly.
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        }
    }

    /**
     * Stores the feedback and sends it and its files at once (uploadFeedback), once: a feedback
     * that is not wholly sent is removed again and reported as FAILURE rather than retried.
     */
    override suspend fun sendFeedbackInstantlyWithoutRetry(
        feedInfo: String,
        userId: String?,
        guestMam: String?,
        logs: StringBuilder?,
        diagnostics: StringBuilder?,
        attachments: ArrayList<String>
    ): FeedbackSyncStatus {
        val rowId = FeedbackUploadRoutine(this, feedInfo, userId, null, guestMam, logs, diagnostics, attachments).invoke()
        if (rowId == -1) return FeedbackSyncStatus.FAILURE
        // Result.retry counts as failure here too, so the stored row is deleted rather than left
        // for a later try.
        if (uploadFeedback(rowId) is Result.Success) return FeedbackSyncStatus.SUCCESS
        AppState.withTransaction(zennonixDB) { it.getNetworkDao().deleteFeedback(rowId) }
        return FeedbackSyncStatus.FAILURE
    }

    // ── Upload helpers ────────────────────────────────────────────────────────────

    suspend fun uploadFile(feedbackItem: FeedbackData, dbRow: AttachmentEntity): UpdateResult {
        // Image rows hold a file URI; File(URI) throws IllegalArgumentException unless it is an
        // absolute file URI. Other rows go to uploadAttachment as the row itself. Both run through
        // executeRequest with the feedback's device and user row IDs.
        return if (dbRow.isImageFile) {
            val file = File(URI(dbRow.fileUri))
            zennonixAuthProtocol.executeRequest(feedbackItem.deviceRowId, feedbackItem.userRowId) { client, token, device, _ ->
                client.uploadImage(file, feedbackItem, token, device)
            }
        } else {
            zennonixAuthProtocol.executeRequest(feedbackItem.deviceRowId, feedbackItem.userRowId) { client, token, device, _ ->
                client.uploadAttachment(dbRow, feedbackItem, token, device)
            }
        }
    }

    suspend fun uploadFeedback(rowId: Int): Result {
        if (rowId == -1) {
            return Result.failure()
        }
        val feedback = AppState.withTransaction(zennonixDB) { it.getNetworkDao().getFeedback(rowId) }
            ?: return Result.failure()

        // Entries that already failed three times are dropped
        if (feedback.syncFailedCounter < 3) {
            CacheHelper.log()
            // feedbackId -1 marks an entry the server has not yet accepted, so only then is the
            // entry itself sent.
            if (feedback.feedbackId == -1L) {
                val response = zennonixAuthProtocol.executeRequest(feedback.deviceRowId, feedback.userRowId, SendRequestLambda(feedback, this))
                // optLong returns 0 when feedid is absent, so a failed response and a reply
                // without an ID are both treated as failure.
                val feedId = if (response.success) response.responseJson.optLong("feedid") else 0L
                if (feedId == 0L) {
                    // E.g. a counter of 2 becomes 3 and retry is asked for; the next call skips
                    // the branch above and deletes the entry.
                    feedback.syncFailedCounter++
                    AppState.withTransaction(zennonixDB) { it.getNetworkDao().updateFeedback(feedback) }
                    return Result.retry()
                }
                // The ID is saved before any attachment is sent, so a retry after an attachment
                // failure does not send the entry again.
                feedback.feedbackId = feedId
                AppState.withTransaction(zennonixDB) { it.getNetworkDao().updateFeedback(feedback) }
            }
            return syncAttachments(feedback)
        }

        // Deletion goes through feedbackDao, and failure tells the caller not to retry.
        AppState.withTransaction(zennonixDB) { it.feedbackDao().delete(feedback) }
        CacheHelper.log()
        CacheHelper.log()
        return Result.failure()
    }

    suspend fun syncAttachments(feedback: FeedbackData): Result {
        AppState.withTransaction(zennonixDB) { it.getNetworkDao().updateFeedback(feedback) }
        val attachments = AppState.withTransaction(zennonixDB) { it.attachmentDao().getAttachments(feedback.rowId) }
        // An empty list means nothing is left to send, so the entry is deleted. A null list skips
        // the loop and ends in retry if the second read is null too.
        if (attachments != null && attachments.isEmpty()) {
            AppState.withTransaction(zennonixDB) { it.feedbackDao().delete(feedback) }
            return Result.success()
        }

        if (attachments != null) {
            for (attachment in attachments) {
                val response = uploadFile(feedback, attachment)
                // A sent attachment's row is deleted at once, so a retry resends only the failed
                // ones, each kept with its counter raised by one.
                if (response.success) {
                    AppState.withTransaction(zennonixDB) { it.attachmentDao().delete(attachment) }
                } else {
                    attachment.syncFailedCounter++
                    AppState.withTransaction(zennonixDB) { it.attachmentDao().update(attachment) }
                }
            }
        }

        // The feedback entry is removed only once no attachment is left
        val remaining = AppState.withTransaction(zennonixDB) { it.attachmentDao().getAttachments(feedback.rowId) }
        // E.g. with three attachments and one failed upload, one row remains, so retry is returned
        // and the entry is kept.
        if (remaining == null || remaining.isNotEmpty()) {
            return Result.retry()
        }
        AppState.withTransaction(zennonixDB) { it.feedbackDao().delete(feedback) }
        return Result.success()
    }

    /**
     * SendFeedbackWorker's sends, through the SDK core's network: the feedback (FeedbackSender),
     * and one of its files, an image (AttachmentFileSender) or the compressed logs or diagnostics
     * (LogFileSender), each as the part uploadFile sends.
     */
    suspend fun sendFeedback(feedback: FeedbackData): ZennonixResponse =
        ZennonixCoreGraph.zennonixNetwork.makeNetworkRequestWithAuth(feedback.deviceRowId, feedback.userRowId, FeedbackSender(feedback, this))

    suspend fun sendAttachment(feedback: FeedbackData, attachment: AttachmentEntity): ZennonixResponse {
        val sender = if (attachment.isImageFile) {
            val file = File(URI(attachment.fileUri))
            AttachmentFileSender(feedback, MultipartBody.Part.createFormData("attachment", file.name, file.asRequestBody("image/*".toMediaType())))
        } else {
            val kind = if (attachment.isLogFile) "logfile" else "dyninfo"
            LogFileSender(feedback, MultipartBody.Part.createFormData(kind + "_compressed", "$kind.txt", File(attachment.fileUri).asRequestBody("text/*".toMediaType())))
        }
        return ZennonixCoreGraph.zennonixNetwork.makeNetworkRequestWithAuth(feedback.deviceRowId, feedback.userRowId, sender)
    }

    // ── File utilities ────────────────────────────────────────────────────────────

    fun writeGzipToCache(log: StringBuilder, filename: String): File? {
        val attachmentFile = File(context.cacheDir, filename)
        try {
            // The inner use closes the GZIPOutputStream first, so the gzip trailer is written
            // before the file stream closes. toByteArray encodes the text as UTF-8.
            FileOutputStream(attachmentFile).use { fileStream ->
                GZIPOutputStream(fileStream).use {
                    it.write(log.toString().toByteArray())
                }
            }
        } catch (e: IOException) {
            CacheHelper.log()
            // A failed write yields null, and collectUploadFiles then leaves that file out.
            return null
        }
        return attachmentFile
    }

    companion object {

        /**
         * Builds rows in a fixed order: the log file, then diagnostics, then one row per image
         * path, all under feedbackRowId. Nothing is written to the database here.
         */
        fun collectUploadFiles(
            ctx: SdkContext,
            feedbackRowId: Int,
            logBuffer: StringBuilder?,
            diagBuffer: StringBuilder?,
            uploadImages: ArrayList<String>
        ): ArrayList<AttachmentEntity> {
            val uploadItemsData = arrayListOf<AttachmentEntity>()

            // The gzip file name joins the current milliseconds with the row ID, e.g. row 42 gives
            // "<millis>-logFilewithFeedId42". A null buffer or a failed write adds no row.
            logBuffer?.let { buffer ->
                ctx.writeGzipToCache(buffer,
                        "${System.currentTimeMillis()}-logFilewithFeedId$feedbackRowId")
                    ?.let { gzFile ->
                        uploadItemsData.add(AttachmentEntity(feedbackRowId).apply {
                            isLogFile = true
                            fileUri = gzFile.absolutePath
                        })
                    }
            }

            diagBuffer?.let { buffer ->
                ctx.writeGzipToCache(buffer,
                        "${System.currentTimeMillis()}-diagnosticsFilewithFeedId$feedbackRowId")
                    ?.let { gzFile ->
                        uploadItemsData.add(AttachmentEntity(feedbackRowId).apply {
                            isDiagnosticsFile = true
                            fileUri = gzFile.absolutePath
                        })
                    }
            }

            // Image paths are stored as given, so uploadFile later needs them to be file URIs of
            // files still on disk.
            uploadItemsData.addAll(
                uploadImages.map { imagePath ->
                    AttachmentEntity(feedbackRowId).apply {
                        isImageFile = true
                        fileUri = imagePath
                    }
                }
            )

            return uploadItemsData
        }

        @JvmStatic
        suspend fun buildUploadItem(
            ctx: SdkContext,
            authSessionId: String,
            authToken: String?,
            userEmail: String?,
            displayName: String?
        ): FeedbackData? {
            val trackingState = ctx.zennonixDeviceTrackingState
            val trackingStatus = trackingState.getCurrentTrackingState()
            // User details are not attached in these tracking states
            val userTrackingOff = trackingStatus == 4 ||
                trackingStatus == 5 ||
                trackingStatus == 6 ||
                trackingState.getCurrentTrackingState() == -1

            // fetchUserInfo runs only with a non-null authToken and tracking in none of the listed
            // states; otherwise no user row is linked.
            val userInfoUpload =
                if (authToken == null || userTrackingOff) {
                    null
                } else {
                    ctx.zennonixUserManager.fetchUserInfo(authToken, userEmail)
                }

            var deviceRowId = ctx.zennonixDeviceManager.currentDeviceRowId
            // -1 means no current device row is known, so getCurrentDevice supplies one. If that
            // also fails, the result is null and FeedbackUploadRoutine returns -1.
            if (deviceRowId == -1) {
                val deviceInfo = ctx.zennonixDeviceManager.getCurrentDevice() ?: return null
                deviceRowId = deviceInfo.rowId
            }

            val userRowId = userInfoUpload?.rowId ?: -1
            return FeedbackData(deviceRowId, userRowId).apply {
                feedInfoJson = authSessionId
                // Without a linked user, a non-null authToken is kept as guestMam; otherwise
                // guestMam is displayName, or empty when that is null. E.g. addFeedback with
                // userId set while tracking is in state 4 stores userId as guestMam.
                if (userRowId == -1 && authToken != null) {
                    guestMam = authToken
                } else {
                    guestMam = displayName ?: ""
                }
            }
        }
    }
}
