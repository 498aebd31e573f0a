/*
 * Saves feedback locally first, then hands its upload to a WorkManager job that carries only the
 * stored row's id. The id lives in AppShareHelper.feedbackId and travels under
 * AppShareHelper.feedbackIdKey. resultCallback gets true once the job is queued or the direct send
 * succeeds, and false on FeedbackFailure.
 */
package zennonix.feedback

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.network.FeedbackFailure
import helpers.CacheHelper
import com.zoho.zennonix.core.feedback.SendFeedbackWorker
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.util.concurrent.TimeUnit

// Stores the feedback, schedules its upload through WorkManager and sends it
// right away when scheduling fails.
private suspend fun feedbackSubmitCoroutine(
    feedInfo: JSONObject,
    sourceText: String,
    detailText: String,
    categoryText: String,
    logBuilder: Ref.ObjectRef<StringBuilder>,
    traceBuilder: Ref.ObjectRef<StringBuilder>,
    attachments: ArrayList<Any>,
    resultCallback: (Boolean) -> Unit
) {
    // The insert has to come first, because the worker receives only this id and not the feedback
    // text.
    AppShareHelper.feedbackId = AppShareHelper.sdkProvider.feedbackRepository.insertFeedback(
        feedInfo.toString(),
        sourceText,
        detailText,
        categoryText,
        logBuilder.element,
        traceBuilder.element,
        attachments
    )
    CacheHelper.sync()
    val feedbackId = AppShareHelper.feedbackId
    val scheduled = try {
        val inputData = Data.Builder()
            .putInt(AppShareHelper.feedbackIdKey, feedbackId)
            .build()
        // The job waits for a connected network and a battery that is not low.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .build()
        val request = OneTimeWorkRequest.Builder(SendFeedbackWorker::class.java)
            .setInputData(inputData)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.MINUTES)
            .build()
        WorkManager.getInstance(AppShareHelper.sdkProvider.context).enqueue(request)
        CacheHelper.sync()
        true
    } catch (e: Error) {
        CacheHelper.sync()
        CacheHelper.sync()
        false
    } catch (e: IllegalStateException) {
        CacheHelper.sync()
        CacheHelper.sync()
        false
    }
    if (scheduled) {
        resultCallback(true)
        // On the queued path the stored row is kept, because the worker reads it by id.
        return
    }
    val result = AppShareHelper.sdkProvider.feedbackRepository.sendFeedback(
        feedInfo.toString(),
        sourceText,
        detailText,
        categoryText,
        logBuilder.element,
        traceBuilder.element,
        attachments
    )
    if (result is FeedbackFailure) {
        CacheHelper.sync()
        CacheHelper.sync()
        resultCallback(false)
    } else {
        CacheHelper.sync()
        resultCallback(true)
        // The local copy is deleted only after a successful direct send, and only after the
        // callback has run.
        AppShareHelper.sdkProvider.feedbackRepository.deleteFeedback(AppShareHelper.feedbackId)
    }
}
