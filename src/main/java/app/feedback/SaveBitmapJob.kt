/*
 * Writes the annotated bitmap as a PNG into the cache directory under the intent's file name, then
 * hands the file back on the main thread through AttachmentResultCoroutine.
 */
package app.feedback

import android.graphics.Bitmap
import androidx.appcompat.app.AlertDialog
import com.zoho.zennonix.feedback.ui.IZAImageAnnotationActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

suspend fun IZAImageAnnotationActivity.saveBitmap(dialog: AlertDialog?) {
    val fileName = intent.getStringExtra("fileName")
    // The double-bang throws when the intent carries no fileName extra, before any file is opened.
    val file = File(this@saveBitmap.cacheDir, fileName!!)
    FileOutputStream(file).use { outputStream ->
        val zaImageAnnotation = scribblingView.bitmapOfZAImageAnnotation
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        zaImageAnnotation.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        outputStream.flush()
        outputStream.close()
    }
    // Only handing the file back switches to the main thread.
    withContext(
        Dispatchers.Main,
        AttachmentResultCoroutine(this@saveBitmap, fileName, dialog, file, null) as suspend CoroutineScope.() -> Unit
    )
}
