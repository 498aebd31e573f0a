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
