/*
 * Page dots are drawn in a strip reserved under each list item, and the dot for the first visible
 * item is highlighted. getItemOffsets reserves the strip and onDrawOver paints it. The highlighted
 * dot slides toward the next dot as that item scrolls off to the left. Each draw pass also casts
 * host.target to QrListFragment and rewrites its footer text, its view visibility and its position
 * label.
 */
package app.auth.flow

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration
import app.account.AccountActionHandler
import app.tpa.QrListFragment
import com.zoho.accounts.lannovo.R

/**
 * Draws page dots below the list, highlights the dot of the first visible item
 * and updates the texts and views of the hosting [QrListFragment] for that page.
 */
class PageIndicatorDecoration(val host: AccountActionHandler, val context: Context) :
    ItemDecoration() {

    private val dotSize: Float
    private val dotSpacing: Float
    private val bottomSpacing: Int
    private val interpolator: AccelerateDecelerateInterpolator
    private val paint: Paint

    init {
        // The dp constants are scaled by the system display density. For example, density 2.0
        // gives dots of 8px, gaps of 16px and a 32px bottom strip.
        dotSize = (DOT_SIZE_DP * density)
        dotSpacing = (DOT_SPACING_DP * density)
        bottomSpacing = (BOTTOM_SPACING_DP * density).toInt()
        this.interpolator = AccelerateDecelerateInterpolator()
        paint = Paint().apply {
            // The stroke width equals dotSize and is centred on a circle of radius dotSize/2, so
            // each dot is painted as a filled disc.
            strokeWidth = dotSize
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets this bottom offset, and onDrawOver centres the dots vertically inside
        // that strip.
        outRect.bottom = bottomSpacing
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        // Without an adapter, a single dot is still drawn.
        val itemCount = adapter?.itemCount ?: 1

        // The row width is the dots plus the gaps between them. For 3 items with 8px dots and 16px
        // gaps: 3*8 + 2*16 = 56px, centred by startX.
        val totalLength = itemCount * dotSize + Math.max(0, itemCount - 1).toFloat() * dotSpacing
        val startX = (parent.width.toFloat() - totalLength) / 2.0f
        val dotY = parent.height.toFloat() - bottomSpacing.toFloat() / 2.0f
        paint.color = ContextCompat.getColor(context, R.color.process_button_color)
        var x = startX
        for (i in 0 until itemCount) {
            canvas.drawCircle(x, dotY, dotSize / 2.0f, paint)
            x += dotSize + dotSpacing
        }
        val layoutManager = parent.layoutManager as LinearLayoutManager
        // With no visible item, only the inactive dots are drawn and the fragment is left
        // unchanged.
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }
        val qrFragment = host.target as QrListFragment
        val qrList = qrFragment.qrDataList
        val binding = qrFragment.binding
        // Only the last entry of qrDataList shows the create-new text and reveals the empty, icon
        // and header views.
        if (qrList != null && activePosition == qrList.size - 1) {
            binding.footerText.setText(qrFragment.getString(R.string.create_new_qr))
            binding.emptyText.setVisibility(View.VISIBLE)
            binding.iconView.setVisibility(View.VISIBLE)
            binding.headerText.setVisibility(View.VISIBLE)
        } else {
            binding.footerText.setText(qrFragment.getString(R.string.scan_another_qr))
            binding.emptyText.setVisibility(View.INVISIBLE)
            binding.iconView.setVisibility(View.INVISIBLE)
            binding.headerText.setVisibility(View.INVISIBLE)
        }
        val countText = qrFragment.getResources().getString(R.string.integer_two_part_value)
        // The position is shown 1-based against the list size, for example "2" and "5" for the
        // second of five entries.
        binding.countText.text = String.format(countText, activePosition + 1, qrList!!.size)
        val activeView = layoutManager.findViewByPosition(activePosition)!!
        val left = activeView.left
        val width = activeView.width
        activeView.right
        // Progress is the fraction of the active item scrolled past the left edge, eased by the
        // interpolator. For example, left = -width/2 gives 0.5.
        val progress = interpolator.getInterpolation((left * -1).toFloat() / width)
        paint.color = ContextCompat.getColor(context, R.color.add_button_color)
        if (progress == 0.0f) {
            canvas.drawCircle(
                startX + activePosition.toFloat() * (dotSize + dotSpacing),
                dotY,
                dotSize / 2.0f,
                paint
            )
            return
        }
        // The highlight moves by progress*(dotSize+dotSpacing), so it lands exactly on the next
        // dot when progress reaches 1.
        canvas.drawCircle(
            startX + activePosition.toFloat() * (dotSize + dotSpacing) + dotSpacing * progress + dotSize * progress,
            dotY,
            dotSize / 2.0f,
            paint
        )
    }

    companion object {
        private val density =
            Resources.getSystem().displayMetrics.density
        private const val BOTTOM_SPACING_DP = 16
        private const val DOT_SIZE_DP = 4
        private const val DOT_SPACING_DP = 8
    }
}
