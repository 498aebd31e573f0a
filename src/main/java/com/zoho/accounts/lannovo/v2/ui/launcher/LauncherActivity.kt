/*
 * Shows launcher items in a two-column grid and opens a detail screen when one is clicked.
 * onCreate gives the RecyclerView a GridLayoutManager with two spans and an ItemOffsetDecoration
 * sized from R.dimen.item_offset. Clicks arrive through ListClickListener. onClicked uses the
 * position to look up the item in list, then starts LauncherAppDetailActivity with a
 * shared-element transition on the item's image.
 */
package com.zoho.accounts.lannovo.v2.ui.launcher

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zoho.accounts.lannovo.LannoVoApplication
import com.zoho.accounts.lannovo.R
import com.zoho.accounts.lannovo.v2.listener.ListClickListener
import com.zoho.accounts.lannovo.v2.model.LauncherModel

class LauncherActivity : AppCompatActivity(), ListClickListener {

    /**
     * onClicked indexes this list by adapter position, so it needs an entry for every position the
     * grid can report.
     */
    val list = ArrayList<LauncherModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)

        findViewById<TextView>(R.id.title).setTextColor(resources.getColor(R.color.black))
        val gridLayoutManager = GridLayoutManager(this, 2)
        // The offset is resolved to pixels once, here, through the application context's
        // resources.
        val itemDecoration = ItemOffsetDecoration(LannoVoApplication.context, R.dimen.item_offset)
        findViewById<RecyclerView>(R.id.filter_subtypes).addItemDecoration(itemDecoration)
        findViewById<RecyclerView>(R.id.filter_subtypes).layoutManager = gridLayoutManager

    }

    /**
     * Gives outer edges the full offset and inner edges half from each side, so gaps between
     * columns match the outer margins. For example, with an offset of 16 px and 2 spans, the left
     * item gets 16 left and 8 right, the right item gets 8 left and 16 right, and the gap between
     * them is 8+8=16.
     */
    inner class ItemOffsetDecoration(private val mItemOffset: Int) :
        RecyclerView.ItemDecoration() {
        constructor(context: Context, @DimenRes itemOffsetId: Int) : this(
            context.resources.getDimensionPixelSize(
                itemOffsetId
            )
        )

        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // These casts assume a GridLayoutManager and its layout params; with any other layout
            // manager they throw ClassCastException.
            val layoutManager = parent.layoutManager as GridLayoutManager
            val totalSpanCount = layoutManager.spanCount
            val params = view.layoutParams as GridLayoutManager.LayoutParams
            // spanIndex is the column where the child starts, so 0 marks an item on the left edge.
            val childSpanCount = params.spanIndex
            val childSpanSize = params.spanSize
            if (childSpanCount == 0) {
                outRect.left = mItemOffset
            } else {
                outRect.left = mItemOffset / 2
            }

            // An item whose span ends at the last column touches the right edge. For example, with
            // 2 spans, an item at spanIndex 1 with spanSize 1 gives 1+1=2.
            if (childSpanCount + childSpanSize == totalSpanCount) {
                outRect.right = mItemOffset
            } else {
                outRect.right = mItemOffset / 2
            }
            // Each item takes the full offset below it, so rows are separated by exactly one
            // offset and only the top of the first row needs its own inset.
            outRect.bottom = mItemOffset
            // only items in the first row get a top inset
            if (layoutManager.spanSizeLookup.getSpanGroupIndex(
                    parent.getChildLayoutPosition(view), totalSpanCount
                ) == 0
            ) {
                outRect.top = mItemOffset
            } else {
                outRect.top = 0
            }
        }
    }

    override fun onClicked(v: View, position: Int) {
        // The clicked item's image is paired with the transition name app_image; the detail
        // screen's view must carry the same name for the shared-element animation to run.
        val options =
            ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, Pair<View, String>(
                    v.findViewById(R.id.iv_image),
                    "app_image"
                )
            )
        // The detail activity receives only the clicked item's app name, under the app_name extra.
        ActivityCompat.startActivity(
            this,
            Intent(this@LauncherActivity, LauncherAppDetailActivity::class.java)
                .putExtra("app_name", list[position].appName), options.toBundle()
        )
    }

    /**
     * Every id this screen looks up stands in its layouts, so Kotlin callers get the view itself;
     * the lookup is the activity's own and still gives null to callers for an id it lacks.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onLongClicked(v: View, position: Int): Boolean {
        // Long clicks take no action here and return false.
        return false
    }
}
