/*
 * Draws a stroked outline across the drawable's bounds in which one of tabsCount equal-width
 * segments rises to the top edge, while the rest of the top edge sits lower at tabHeight, with
 * corners rounded by cornerRadius. moveToTab animates the raised segment toward a new slot over
 * 300 ms. Each animation frame writes a fractional currentIndex and calls invalidateSelf, so draw
 * rebuilds the whole path from that value every frame.
 */
package com.zoho.accounts.lannovo.v2.scoreapp

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class CurvedBackgroundDrawableNew(
    private val cornerRadius: Float,
    private val tabWidth: Float,
    private val tabHeight: Float,
    var selectedIndex: Int,
    private val tabsCount: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLUE
    style=Paint.Style.STROKE
    }
    /**
     * Position of the raised segment in segment units, starting at the first slot; mid-animation
     * it is fractional, so the segment is drawn between two slots.
     */
    private var currentIndex = 0f
    private var targetIndex = 0
    private val animator =
        ValueAnimator().apply {
            duration = 300
            interpolator = FastOutSlowInInterpolator()
            addUpdateListener {
                currentIndex = it.animatedValue as Float
                invalidateSelf()
            }
        }

    override fun draw(canvas: Canvas) {
        val drawWidth = bounds.width().toFloat()
        val drawHeight = bounds.height().toFloat()
        // With a width of 300 and tabsCount 3, each segment is 100 wide, and currentIndex 1.5
        // gives leftX 150 and rightX 250.
        val segmentWidth = drawWidth / tabsCount
        val leftX = currentIndex * segmentWidth
        val rightX = segmentWidth + leftX

        // Outline with the segment at currentIndex raised up to the top edge
        val path = Path().apply {
            moveTo(cornerRadius, drawHeight)
            arcTo(RectF(0f, drawHeight - 2 * cornerRadius, 2 * cornerRadius, drawHeight), 90f, 90f)
            lineTo(0f, tabHeight + cornerRadius)
            arcTo(RectF(0f, tabHeight, 2 * cornerRadius, tabHeight + 2 * cornerRadius), 180f, 90f)
            // Skipped when the raised segment starts at the left edge, so no inward curve is drawn
            // outside the bounds.
            if (leftX > 0) {
                lineTo(leftX - cornerRadius, tabHeight)
                arcTo(RectF(leftX - 2 * cornerRadius, tabHeight - cornerRadius, leftX, tabHeight + cornerRadius), 90f, -90f)
            }
            arcTo(RectF(leftX, 0f, leftX + 2 * cornerRadius, 2 * cornerRadius), 180f, -90f)
            lineTo(rightX - cornerRadius, 0f)
            arcTo(RectF(rightX - 2 * cornerRadius, 0f, rightX, 2 * cornerRadius), 270f, -90f)
            // Mirror of the left check: when the raised segment ends at the right edge, the
            // outward curve is skipped.
            if (rightX < drawWidth) {
                lineTo(rightX + cornerRadius, tabHeight)
                arcTo(RectF(rightX, tabHeight - cornerRadius, rightX + 2 * cornerRadius, tabHeight + cornerRadius), 180f, 90f)
            }
            lineTo(drawWidth - cornerRadius, tabHeight)
            arcTo(RectF(drawWidth - 2 * cornerRadius, tabHeight, drawWidth, tabHeight + 2 * cornerRadius), 270f, 90f)
            lineTo(drawWidth, drawHeight - cornerRadius)
            arcTo(RectF(drawWidth - 2 * cornerRadius, drawHeight - 2 * cornerRadius, drawWidth, drawHeight), 0f, 90f)
            lineTo(cornerRadius, drawHeight)
        }
        canvas.drawPath(path, paint)
    }

    fun moveToTab(newIndex: Int) {
        // Starting from currentIndex rather than the last target lets a call made mid-animation
        // continue smoothly from where the segment is drawn now.
        animator.setFloatValues(currentIndex, newIndex.toFloat())
        animator.start()
        targetIndex = newIndex
    }

    override fun setAlpha(alpha: Int) { paint.alpha = alpha }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter }
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
