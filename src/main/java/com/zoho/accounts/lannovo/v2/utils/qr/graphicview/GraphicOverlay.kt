/*
 * Draws a scan overlay over a camera preview. For each held graphic it can darken the whole view
 * and cut the graphic's bounds back out, and it always outlines those bounds when they are
 * present. setImageSourceInfo records the source size and mirroring, and onDraw rebuilds the
 * image-to-view scale and offsets only after that info or the view size has changed. One lock
 * guards this state between the setter and drawing.
 */
package com.zoho.accounts.lannovo.v2.utils.qr.graphicview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import qrscan.ClickHandler

class  GraphicOverlay(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private val lock = Any()
    private var imageWidth = 0
    private var imageHeight = 0
    private var isImageFlipped = false
    private var scaleFactor = 1.0f
    private var offsetX = 0f
    private var offsetY = 0f

    private val graphics = mutableListOf<ClickHandler>()
    private val matrix = Matrix()

    /**
     * Raised by a size change or by new source info, and cleared once the matrix is rebuilt.
     */
    private var needUpdateTransformation = true

    init {
        addOnLayoutChangeListener { _, _, _, right, bottom, _, _, oldRight, oldBottom ->
            if (right != oldRight || bottom != oldBottom) {
                needUpdateTransformation = true
            }
        }
    }

    /**
     * Rejects non-positive sizes before taking the lock; postInvalidate schedules a redraw and may
     * be called off the UI thread.
     */
    fun setImageSourceInfo(width: Int, height: Int, isFlipped: Boolean) {
        if (width <= 0) throw IllegalStateException("image width must be positive")
        if (height <= 0) throw IllegalStateException("image height must be positive")

        synchronized(lock) {
            imageWidth = width
            imageHeight = height
            isImageFlipped = isFlipped
            needUpdateTransformation = true
        }
        postInvalidate()
    }

    fun updateTransformationMatrix() {
        // Example: a 1080x1920 view (ratio 0.5625) and a 480x640 image (ratio 0.75) fit the
        // height, so scale = 1920/640 = 3; the scaled width of 1440 overhangs by 360, giving
        // offsetX = 180 per side.
        if (!needUpdateTransformation || imageWidth <= 0 || imageHeight <= 0) return

        val viewAspectRatio = width.toFloat() / height.toFloat()
        val imageAspectRatio = imageWidth.toFloat() / imageHeight.toFloat()

        offsetX = 0f
        offsetY = 0f

        if (viewAspectRatio > imageAspectRatio) {
            // Fit to view width
            scaleFactor = width.toFloat() / imageWidth.toFloat()
            offsetY = ((width / imageAspectRatio) - height) / 2f
        } else {
            // Fit to view height
            scaleFactor = height.toFloat() / imageHeight.toFloat()
            offsetX = ((height * imageAspectRatio) - width) / 2f
        }

        matrix.reset()
        matrix.setScale(scaleFactor, scaleFactor)
        matrix.postTranslate(-offsetX, -offsetY)

        if (isImageFlipped) {
            matrix.postScale(-1f, 1f, width / 2f, height / 2f)
        }

        needUpdateTransformation = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        synchronized(lock) {
            updateTransformationMatrix()
            graphics.forEach { graphic ->

                val shouldHide = graphic.shouldMask
                val qr=graphic.bounds

                if (shouldHide) {
                    // Draw overlay all over screen
                    canvas.drawPaint(graphic.maskPaint)

                    // Clear QR area
                    qr?.let{
                        canvas.drawRect(it, graphic.clearPaint)
                    }

                }

                // Always draw QR border
                qr?.let {
                    canvas.drawRect(it, graphic.borderPaint)
                }
            }

        }
    }
}
