package app.verification

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider between the rows of a list: a line of the given thickness (px) and colour under every
 * row but the last, inset from the list's start and end by the given px. kind only tells apart the
 * places that build one.
 */
class SpacingItemDecoration(
    val thickness: Int,
    val color: Int,
    val startInset: Int,
    val endInset: Int,
    val kind: Int
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = this@SpacingItemDecoration.color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Room for the line under every row but the last.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.set(0, 0, 0, thickness)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val rtl = parent.layoutDirection == View.LAYOUT_DIRECTION_RTL
        val left = parent.paddingLeft + if (rtl) endInset else startInset
        val right = parent.width - parent.paddingRight - if (rtl) startInset else endInset
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin + child.translationY.toInt()
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), (top + thickness).toFloat(), paint)
        }
    }
}
