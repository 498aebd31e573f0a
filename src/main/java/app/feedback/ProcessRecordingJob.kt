/*
 * On the IO dispatcher, takes the content URI from a successful recording result and passes it to
 * getVideoThumbnail; a failed result gives a null URI, and no thumbnail is requested.
 */
package app.feedback

import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import com.zoho.quartz.core.model.RecordingResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IZAFeedbackActivity.processRecording(recordingResult: RecordingResult) {
    withContext(Dispatchers.IO) {
        val videoUri = if (recordingResult.isSuccess) {
            recordingResult.getOrThrow().contentUri
        } else {
            null
        }
        videoUri?.let { uri -> getVideoThumbnail(this@processRecording, uri) }
    }
}
