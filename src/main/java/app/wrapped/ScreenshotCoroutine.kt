/*
 * Draws a recorded Picture onto a white ARGB bitmap, then acts on the coroutineScope string.
 * "share" puts the bitmap into the state, writes it to a cache file, and offers it to a chooser
 * through a FileProvider URI. Any other value inserts a PNG into the Pictures collection via
 * MediaStore. Share failures are logged to analytics, not thrown.
 */
package app.wrapped

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Picture
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.core.content.FileProvider
import app.auth.flow.AnalyticsLogger
import java.io.File
import java.io.FileOutputStream

suspend fun ScreenshotCoroutine(
    picture: Picture, imageBitmap: MutableState<Bitmap?>, coroutineScope: String, context: Activity
) {
    // A bitmap cannot be created with zero or negative size, so the picture is rejected before
    // allocation.
    if (picture.getWidth() <= 0 || picture.getHeight() <= 0) {
        throw IllegalStateException("Picture dimensions are invalid.")
    }
    val bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // The white fill shows through the picture's transparent areas, which PNG would otherwise keep
    // transparent.
    canvas.drawColor(Color.WHITE)
    canvas.drawPicture(picture)
    if (coroutineScope == "share") {
        imageBitmap.value = bitmap
    } else {
        val contentResolver = context.contentResolver
        val fileName = "screenshot-${System.currentTimeMillis()}.png"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        // insert may return null, and the stream is opened only when there is a URI. If either is
        // missing, nothing is written and the state is set to null.
        val outputStream = uri?.let { contentResolver.openOutputStream(it) }
        if (uri != null && outputStream != null) {
            outputStream.use { stream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            Toast.makeText(context, "Saved to gallery", Toast.LENGTH_SHORT).show()
            imageBitmap.value = bitmap
        } else {
            imageBitmap.value = null
        }
    }
    if (coroutineScope == "share") {
        try {
            // The file name is fixed, so each share overwrites the last cached image.
            val cacheFile = File(context.cacheDir, "shared_image.png")
            java.io.FileOutputStream(cacheFile).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            }
            val shareUri: Uri =
                FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", cacheFile)
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "image/png"
                putExtra(Intent.EXTRA_STREAM, shareUri)
                putExtra(Intent.EXTRA_SUBJECT, "Check out my LannoVo Wrapped 2024!")
                putExtra(Intent.EXTRA_TEXT, "Here is my Badge!. What's yours")
            }
            context.grantUriPermission(
                context.packageName,
                shareUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
            context.startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: Exception) {
            AnalyticsLogger.sendEvent(
                "share_image",
                "Wrapped_2024",
                Log.getStackTraceString(e)
            )
            e.printStackTrace()
        }
    }
}
