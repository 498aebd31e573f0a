package app.feedback

import C8.SimpleDialogBuilder
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.TypedValue
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.zoho.zennonix.feedback.R
import com.zoho.zennonix.feedback.annotation.IZAImageAnnotationViewModel
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import o7.ThemedDialogBuilder
import u6.CacheHelper

suspend fun IZAImageAnnotationActivity.showProgress() {
    if (x.viewModel.w()) {
        x.a.m(false, x.d)
    } else {
        // If building the Material dialog throws, a plain ProgressBar dialog with the same tint is
        // used instead.
        val dialog: AlertDialog = try {
            val builder = ThemedDialogBuilder(this, 0)
            val inflater = layoutInflater
            val view2 = inflater.inflate(R.layout.progress_bar_alert_dialog, null)
            val justCreatedCircularProgressIndicator =
                view2.findViewById<CircularProgressIndicator>(R.id.progress_circular)
            val typedValue = TypedValue()
            theme.resolveAttribute(
                com.google.android.material.R.attr.colorOnSurfaceInverse,
                typedValue, true
            )
            justCreatedCircularProgressIndicator.setTrackColor(typedValue.data)
            // Set the view and other additional settings
            builder.setView(view2)
            // The dialog cannot be cancelled, so it stays up until the dismiss below, after both
            // detection passes have finished.
            builder.setCancelable(false)
            builder.create()
        } catch (exception: Exception) {
            // Fall back to a plain progress bar
            CacheHelper.prepare()
            val builder = SimpleDialogBuilder(this)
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
            builder.applyStyle()
            builder.create()
        }
        dialog.show()
        // a and d are cleared before detection, so the lists copied into the view model below hold
        // only this run's results.
        a.clear()
        d.clear()
        if (IZAImageAnnotationActivity.s()) {
            withContext(Dispatchers.Main) {
                // The coroutine resumes only through ImageAnnotationTaskListener. When s() returns
                // null, nothing resumes it and this call stays suspended until the coroutine is
                // cancelled.
                suspendCancellableCoroutine { continuation ->
                    val x = x
                    val firstBitmap = x.viewModel.s()
                    if (firstBitmap != null) {
                        val image = InputImage.a(firstBitmap)
                        val recognizer = TextRecognition.getClient()
                        val feedbackTaskForCoroutine = ImageAnnotationTaskListener(continuation, this@showProgress)
                        recognizer.process(image)
                            .a(feedbackTaskForCoroutine)
                    }
                }
            }
        }
        if (IZAImageAnnotationActivity.r()) {
            withContext(Dispatchers.Main) {
                findRect()
            }
        }
        val viewModel: IZAImageAnnotationViewModel = x.viewModel
        // Each pair of view-model lists is cleared and then refilled from d and a, so nothing is
        // left over from an earlier run.
        viewModel.L.clear()
        viewModel.H.clear()
        viewModel.H.addAll(d)
        viewModel.L.addAll(a)
        viewModel.M.clear()
        viewModel.Q.clear()
        viewModel.M.addAll(d)
        viewModel.Q.addAll(a)
        x.a.m(true, x.d)
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }
    // The tint is applied on both branches, so the icon matches the current w() state whichever
    // path was taken.
    y.setColorFilter(if (x.viewModel.w()) q(true) else q(false), PorterDuff.Mode.SRC_ATOP)
    x.invalidate()
}
