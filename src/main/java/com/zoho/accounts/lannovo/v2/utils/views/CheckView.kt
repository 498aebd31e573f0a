/*
 * Draws a green tick that grows along its path. check() runs an animator that moves progress from
 * 0 to 1 and invalidates the view on each frame. Each onDraw then rebuilds the tick for the
 * current size and strokes only the first progress fraction of its length.
 */
package com.zoho.accounts.lannovo.v2.utils.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zoho.accounts.lannovo.R

/**
 * A tick mark that draws itself in, stroke by stroke, when check() is called; until then it shows
 * nothing.
 */
class CheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = ContextCompat.getColor(context, R.color.green)
    }
    private val tick = Path()
    private val drawn = Path()
    private var progress = 0f

    /**
     * Draws the tick in over 400 ms.
     */
    fun check() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progress <= 0f) return
        // The tick sits in the largest centred square of the view.
        val size = minOf(width, height).toFloat()
        val left = (width - size) / 2
        val top = (height - size) / 2
        // Stroke width scales with the square, so a 96 px square gives an 8 px line.
        paint.strokeWidth = size / 12
        // The path is rebuilt on every frame, so it follows any change of width or height between
        // draws.
        tick.reset()
        tick.moveTo(left + size * 0.22f, top + size * 0.52f)
        tick.lineTo(left + size * 0.42f, top + size * 0.72f)
        tick.lineTo(left + size * 0.78f, top + size * 0.32f)
        val measure = PathMeasure(tick, false)
        drawn.reset()
        // At progress 0.5, half of the total length (about 0.41 of size) is drawn. That covers the
        // short first stroke (about 0.28) and part of the longer second one.
        measure.getSegment(0f, measure.length * progress, drawn, true)
        canvas.drawPath(drawn, paint)
    }
}
