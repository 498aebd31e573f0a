package qrscan

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/**
 * One detected QR code as the scanner's GraphicOverlay draws it: its box in view coordinates with a
 * border, and, when shouldMask is set, the rest of the preview dimmed around it.
 */
class ClickHandler(val bounds: RectF?, val shouldMask: Boolean) {

    /**
     * Dims the whole preview (60% black).
     */
    val maskPaint = Paint().apply {
        color = Color.argb(153, 0, 0, 0)
    }

    /**
     * Punches the QR box back out of the dimmed preview.
     */
    val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = Color.WHITE
    }
}
