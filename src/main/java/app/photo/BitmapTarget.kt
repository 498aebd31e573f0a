/*
 * Adapts a Coil image request to PhotoCallback: on success the loaded drawable's bitmap goes to
 * the callback together with the cacheable flag, while start and error events do nothing whatever
 * the kind.
 */
package app.photo

import coil.target.Target
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

internal class BitmapTarget(
    private val target: PhotoCallback,
    private val cacheable: Boolean,
    private val kind: Int,
) : Target {

    override fun onSuccess(result: Drawable) {
        // Both branches run the same code, so kind does not change the outcome here.
        when (kind) {
            0 -> {
                // Requires the result to be a BitmapDrawable; any other drawable makes this cast
                // throw ClassCastException.
                val bitmap = (result as BitmapDrawable).bitmap
                target.onPhotoReady(bitmap, cacheable)
            }
            else -> {
                val bitmap = (result as BitmapDrawable).bitmap
                target.onPhotoReady(bitmap, cacheable)
            }
        }
    }

    override fun onStart(placeholder: Drawable?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }

    override fun onError(error: Drawable?) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
}
