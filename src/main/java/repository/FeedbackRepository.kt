package repository

import androidx.work.ListenableWorker
import app.network.SdkContext
import app.zennonix.init.AppState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The stored feedbacks as the feedback send service and its notification's receiver use them:
 * one is sent by its row id through the SDK's feedback uploader, or dropped.
 */
internal class FeedbackRepository(private val uploader: SdkContext) {

    /**
     * Uploads the feedback and its attachments; the uploader's retry answer (a failed send under
     * its limit of tries) is RETRY, any other failure FAILURE.
     */
    suspend fun send(rowId: Int): FeedbackResult {
        return when (uploader.uploadFeedback(rowId)) {
            is ListenableWorker.Result.Success -> FeedbackResult.SUCCESS
            is ListenableWorker.Result.Retry -> FeedbackResult.RETRY
            else -> FeedbackResult.FAILURE
        }
    }

    /**
     * Removes the stored feedback; the removal runs off the caller's thread.
     */
    fun delete(rowId: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            AppState.withTransaction(uploader.zennonixDB) { it.getNetworkDao().deleteFeedback(rowId) }
        }
    }
}
