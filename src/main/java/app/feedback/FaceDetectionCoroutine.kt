/*
 * Runs ML Kit face detection on the annotation view's source bitmap and suspends the caller until
 * FaceDetectionCallback resumes it; that callback gets the continuation and the activity.
 */
package app.feedback

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun IZAImageAnnotationActivity.detectFaces() {
    // Suspends until FaceDetectionCallback resumes it; with a null bitmap it resumes at once.
    suspendCancellableCoroutine<Unit> {
        val bitmap = scribblingView.viewModel.srcBitmap
        if(bitmap != null){
            // A rotation of 0 hands the bitmap to the detector as already upright.
            val image = InputImage.fromBitmap(bitmap, 0)
            FaceDetection
                    .getClient()
                    .process(image)
                    .addOnCompleteListener(FaceDetectionCallback(it, this))
        } else {
            it.resume(Unit)
        }
    }
}
