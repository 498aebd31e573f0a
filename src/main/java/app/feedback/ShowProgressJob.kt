/*
 * Toggles the smart mask of the annotation screen. Turning it on first shows a non-cancelable
 * progress dialog and clears the activity's portrait and landscape path lists. It then runs ML Kit
 * text recognition on the source bitmap, followed by face detection, each only where available and
 * on the main dispatcher. Next it copies the two lists into the view model's active and backup
 * smart-mask lists, enables the mask and dismisses the dialog. Turning it off goes straight to the
 * view model. Both paths end by retinting the smart mask icon and redrawing the scribbling view.
 */
package app.feedback

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.zoho.zennonix.feedback.R
import com.zoho.zennonix.feedback.annotation.IZAImageAnnotationViewModel
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import helpers.CacheHelper

suspend fun IZAImageAnnotationActivity.showProgress() {
    // When the mask is already on, this call only switches it off; no dialog is shown and no
    // detection runs.
    if (scribblingView.viewModel.isSmartMaskEnabled) {
        scribblingView.viewModel.setSmartMask(false, scribblingView.displayMetrics)
    } else {
        // If building the Material dialog throws, the error is reported and an AppCompat dialog
        // with a plain ProgressBar is built instead, so dialog is always set before show and the
        // later dismiss.
        val dialog: AlertDialog = try {
            val builder = MaterialAlertDialogBuilder(this, 0)
            val inflater = layoutInflater
            val view2 = inflater.inflate(R.layout.progress_bar_alert_dialog, null)
            val justCreatedCircularProgressIndicator =
                view2.findViewById<CircularProgressIndicator>(R.id.progress_circular)
            val typedValue = TypedValue()
            // With resolveRefs true, attribute references are followed, so typedValue.data ends up
            // as the final color int used for the track.
            theme.resolveAttribute(
                com.google.android.material.R.attr.colorOnSurfaceInverse,
                typedValue, true
            )
            justCreatedCircularProgressIndicator.setTrackColor(typedValue.data)
            // Set the view and other additional settings
            builder.setView(view2)
            builder.setCancelable(false)
            builder.create()
        } catch (exception: Exception) {
            // Fall back to a plain progress bar
            CacheHelper.reportError()
            val builder = AlertDialog.Builder(this)
            val layoutInflater = layoutInflater
            val view = layoutInflater.inflate(R.layout.progress_bar_layout, null)
            val progressBar = view.findViewById<ProgressBar>(R.id.progress_circular)
            val theme = theme
            val typedValue = TypedValue()
            theme.resolveAttribute(
                com.google.android.material.R.attr.colorOnSurfaceInverse,
                typedValue, true
            )
            progressBar.progressTintList = ColorStateList.valueOf(
                typedValue.data
            )
            builder.setView(view)
            builder.setCancelable(false)
            builder.create()
        }
        dialog.show()
        // landscapePaths and portraitPaths are cleared before detection, so the lists copied into
        // the view model below hold only this run's results.
        landscapePaths.clear()
        portraitPaths.clear()
        // The two availability checks are independent, so either detection can be skipped while
        // the view model still receives whatever the lists hold.
        if (IZAImageAnnotationActivity.isTextRecognitionAvailable()) {
            withContext(Dispatchers.Main) {
                // The coroutine resumes through ImageAnnotationTaskListener. When there is no
                // source bitmap, it is resumed at once.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val firstBitmap = scribblingView.viewModel.srcBitmap
                    if (firstBitmap != null) {
                        // Rotation 0 hands the bitmap to ML Kit unrotated.
                        val image = InputImage.fromBitmap(firstBitmap, 0)
                        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                        val feedbackTaskForCoroutine = ImageAnnotationTaskListener(continuation, this@showProgress)
                        recognizer.process(image)
                            .addOnCompleteListener(feedbackTaskForCoroutine)
                    } else {
                        continuation.resume(Unit)
                    }
                }
            }
        }
        // Face detection starts only after the text recognition step has resumed the coroutine.
        if (IZAImageAnnotationActivity.isFaceDetectionAvailable()) {
            withContext(Dispatchers.Main) {
                detectFaces()
            }
        }
        val viewModel: IZAImageAnnotationViewModel = scribblingView.viewModel
        // Each pair of view-model lists is cleared and then refilled from portraitPaths and
        // landscapePaths, so nothing is left over from an earlier run.
        viewModel.smartMaskLandscapePaths.clear()
        viewModel.smartMaskPortraitPaths.clear()
        viewModel.smartMaskPortraitPaths.addAll(portraitPaths)
        viewModel.smartMaskLandscapePaths.addAll(landscapePaths)
        viewModel.smartMaskPortraitBackup.clear()
        viewModel.smartMaskLandscapeBackup.clear()
        viewModel.smartMaskPortraitBackup.addAll(portraitPaths)
        viewModel.smartMaskLandscapeBackup.addAll(landscapePaths)
        // The mask is enabled only once both the active lists and the backups hold this run's
        // paths.
        viewModel.setSmartMask(true, scribblingView.displayMetrics)
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }
    // The tint is applied on both branches, so the icon matches the current smart mask state
    // whichever path was taken.
    smartMask.setColorFilter(if (scribblingView.viewModel.isSmartMaskEnabled) getThemeColor(true) else getThemeColor(false), PorterDuff.Mode.SRC_ATOP)
    // Redraws the view so that the new mask state shows.
    scribblingView.invalidate()
}
