package com.zoho.accounts.lannovo.v2.utils.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.zoho.accounts.lannovo.R

/**
 * An endless spinner: an arc turning round the centre of the view while the view is shown (the
 * setup-loading dialog and the fingerprint sheet hide it once their work is done).
 */
class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.green)
    }
    private val bounds = RectF()
    private var angle = 0f
    private val spin = ValueAnimator.ofFloat(0f, 360f).apply {
        duration = 1000
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
        addUpdateListener {
            angle = it.animatedValue as Float
            invalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE) spin.start()
    }

    override fun onDetachedFromWindow() {
        spin.cancel()
        super.onDetachedFromWindow()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Turns only while it can be seen.
        if (visibility == VISIBLE && isAttachedToWindow) spin.start() else spin.cancel()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // wrap_content gets a 48 dp square.
        val size = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The arc sits in the largest centred square of the view.
        val size = minOf(width, height).toFloat()
        paint.strokeWidth = size / 12
        val inset = paint.strokeWidth
        val left = (width - size) / 2 + inset
        val top = (height - size) / 2 + inset
        bounds.set(left, top, left + size - 2 * inset, top + size - 2 * inset)
        canvas.drawArc(bounds, angle, 270f, false, paint)
    }
}
