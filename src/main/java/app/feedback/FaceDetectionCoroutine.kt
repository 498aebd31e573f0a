package app.feedback

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun IZAImageAnnotationActivity.detectFaces() {
    // Suspends until FaceDetectionCallback resumes it; with a null bitmap nothing resumes, so only
    // cancellation ends the wait.
    suspendCancellableCoroutine<Unit> {
        val bitmap = scribblingView.viewModel.currentBitmap()
        if(bitmap != null){
            val image = InputImage.a(bitmap)
            // The callback gets the continuation and the activity.
            FaceDetection
                    .getClient()
                    .process(image)
                    .a(FaceDetectionCallback(it, this))
        }
    }
}
