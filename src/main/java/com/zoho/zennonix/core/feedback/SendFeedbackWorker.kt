/*
 * Uploads one stored feedback record and then its attachments, using the row id passed in the work
 * input. The stored row is read first; once it has failed three or more times, it is deleted along
 * with its attachments. Otherwise the feedback is posted if it has no server id yet, that id is
 * saved, and each attachment is sent under it. Rows are deleted only when nothing is left to send;
 * a failed send raises a counter and asks WorkManager to retry.
 */
package com.zoho.zennonix.core.feedback

import app.network.FeedbackData
import app.network.SdkContext
import app.network.delete
import app.network.deleteAttachmentsWithFailureThreshold
import app.network.getFeedbackDao
import app.network.update
import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.zoho.zennonix.core.ZennonixDB
import com.zoho.zennonix.core.di.ZennonixCoreGraph
import com.zoho.zennonix.core.network.ZennonixResponse

/**
 * Use this worker class if you wish to send the feedbacks and its attachment as background task
 * @param context [Context] object
 * @param workerParams [WorkerParameters] to handle the data
 */
class SendFeedbackWorker(
    private val context: Context,
    private val workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    /**
     * Looked up only on first use, and the cast to SdkContext is applied at that point.
     */
    private val feedbackManager by lazy {
        ZennonixCoreGraph.zennonixFeedbackManager as SdkContext
    }
    private val zennonixDB: ZennonixDB = ZennonixCoreGraph.zennonixDB


    /**
     * Triggers the sending of feedback details with its attachments
     */
    override suspend fun doWork(): Result {
        val feedbackId: Int =
            workerParams.inputData.getInt("feedbackRowId", -1)
        // -1 is the default for a missing key, so work enqueued without an id fails at once
        // without retrying.
        if (feedbackId == -1) return Result.failure()
        val feedbackEntity = zennonixDB.getFeedbackDao().getFeedback(feedbackId) ?: return Result.failure()
        if (feedbackEntity.syncFailedCounter >= 3) {
            zennonixDB.getFeedbackDao().delete(feedbackEntity)
            zennonixDB.getAttachmentDao().deleteAttachmentsWithFailureThreshold(feedbackEntity.rowId)
            return Result.failure()
        } else {
            if (feedbackEntity.feedbackId == -1L) {
                val feedbackResponse: ZennonixResponse = feedbackManager.sendFeedback(feedbackEntity)
                // A failed response and a success lacking "feedid" both yield 0, since optLong
                // returns 0 for an absent key, and both count as a failed attempt.
                val feedbackServerId: Long =
                    if (feedbackResponse.isSuccess) feedbackResponse.dataJson.optLong(
                        "feedid"
                    ) else 0
                if (feedbackServerId == 0L) {
                    feedbackEntity.syncFailedCounter += 1
                    zennonixDB.getFeedbackDao().update(feedbackEntity)
                    return Result.retry()
                } else {
                    // Saving the server id before sending attachments means a retry skips the -1L
                    // branch and does not post the feedback again.
                    feedbackEntity.feedbackId = feedbackServerId
                    zennonixDB.getFeedbackDao().update(feedbackEntity)
                }
            }
            return syncAttachments(feedbackEntity)
        }

    }

    private suspend fun syncAttachments(feedbackEntity: FeedbackData): Result {
        // Attachments already past the failure threshold are purged before listing, so they are
        // not sent again.
        zennonixDB.getAttachmentDao().deleteAttachmentsWithFailureThreshold(feedbackEntity.rowId)
        val attachmentList = zennonixDB.getAttachmentDao().getAttachments(feedbackEntity.rowId)
        if (attachmentList.isEmpty()) {
            zennonixDB.getFeedbackDao().delete(feedbackEntity)
            return Result.success()
        }
        attachmentList.forEach { attachmentEntity ->
            val attachmentResponse = feedbackManager.sendAttachment(feedbackEntity, attachmentEntity)
            if (attachmentResponse.isSuccess) {
                zennonixDB.getAttachmentDao().delete(attachmentEntity)
            } else {
                attachmentEntity.syncFailedCounter += 1
                zennonixDB.getAttachmentDao().update(attachmentEntity)
            }

        }

        return run {
            // Queries the table again because failed attachments stay stored with a raised
            // counter.
            if (zennonixDB.getAttachmentDao().getAttachments(feedbackEntity.rowId)
                    .isEmpty()
            ) {
                zennonixDB.getFeedbackDao().delete(feedbackEntity)
                Result.success()
            } else {
                Result.retry()
            }
        }
    }
}
