package app.network

import com.zoho.zennonix.core.ZennonixDB
import data.NetworkDao

/**
 * The feedback store as SdkContext and FeedbackUploadRoutine name it: the feedback rows
 * (NetworkDao) and their attachments (AttachmentDao).
 */
internal fun ZennonixDB.feedbackDao(): NetworkDao = getNetworkDao()

internal fun ZennonixDB.attachmentDao(): AttachmentDao = getAttachmentDao()

internal fun NetworkDao.delete(feedback: FeedbackData) = deleteFeedback(feedback.rowId)

/**
 * The stored user of userId under orgId (a null org id is the empty one), or null.
 */
internal suspend fun app.cache.sync.UserRepository.fetchUserInfo(userId: String, orgId: String?): app.cache.sync.UserInfo? =
    database.withDatabase(app.cache.sync.UserInfoWithDefaultJob(userId, orgId))

/**
 * Sends an image of the feedback (feedbackId, the server's id of it) as its "attachment" part.
 */
internal suspend fun app.zennonix.network.ApiCall.uploadImage(
    file: java.io.File,
    feedback: FeedbackData,
    token: String,
    device: zennonix.device.AppConfig
): app.zennonix.network.UpdateResult = call(
    app.zennonix.network.RequestFactory.buildAttachmentRequest(
        "Bearer $token", device.zennonixMapId, device.zennonixApid, feedback.feedbackId,
        app.zennonix.network.FilePart("attachment", file.name, "image/*", file)
    )
)

/**
 * Sends the compressed log or diagnostics file of the feedback, as "logfile_compressed"
 * (logfile.txt) or "dyninfo_compressed" (dyninfo.txt).
 */
internal suspend fun app.zennonix.network.ApiCall.uploadAttachment(
    attachment: AttachmentEntity,
    feedback: FeedbackData,
    token: String,
    device: zennonix.device.AppConfig
): app.zennonix.network.UpdateResult {
    val kind = if (attachment.isLogFile) "logfile" else "dyninfo"
    val file = java.io.File(attachment.fileUri)
    return call(
        app.zennonix.network.RequestFactory.buildAttachmentRequest(
            "Bearer $token", device.zennonixMapId, device.zennonixApid, feedback.feedbackId,
            app.zennonix.network.FilePart(kind + "_compressed", "$kind.txt", "text/*", file)
        )
    )
}

/*
 * The feedback rows and their attachments as SendFeedbackWorker names them; the attachment
 * statement deleteByFeedbackPrimaryKey runs drops the feedback's files that failed three times.
 */
internal fun ZennonixDB.getFeedbackDao(): NetworkDao = getNetworkDao()

internal fun NetworkDao.update(feedback: FeedbackData) = updateFeedback(feedback)

internal fun AttachmentDao.deleteAttachmentsWithFailureThreshold(feedbackRowId: Int) = deleteByFeedbackPrimaryKey(feedbackRowId)
