package app.feedback

import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun IZAImageAnnotationActivity.saveBitmap(dialog: AlertDialog?) {
    val fileName = intent.getStringExtra("fileName")
    // The "fileName" extra is required; if it is missing, the !! throws before any file is
    // created.
    val file = File(this@saveBitmap.cacheDir, fileName!!)
    val outputStream = FileOutputStream(file)
    val x = x
    val zaImageAnnotation = x.bitmapOfZAImageAnnotation
    // PNG is lossless, so the quality value of 100 has no effect.
    zaImageAnnotation.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
    outputStream.flush()
    outputStream.close()
    withContext(Dispatchers.Main) {
        // Only the media-store step switches to the main thread.
        saveBitmapForMediaStore(file, fileName, dialog)
    }
}
