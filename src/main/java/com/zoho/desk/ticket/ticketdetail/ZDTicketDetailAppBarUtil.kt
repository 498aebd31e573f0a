/*
 * Ties the toolbar's opacity and the heading's visibility to how far the app bar has collapsed.
 * Tapping the toolbar expands the bar again. The offset listener then fades the toolbar in
 * proportion to the scroll and shows the heading with an animation once the bar is at least 80%
 * collapsed, hiding it again below that.
 */
package com.zoho.desk.ticket.ticketdetail

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.zoho.desk.ticket.R

fun setAppBarLayout(appBarLayout: AppBarLayout, headingView: TextView) {
    val toolBarLayout =
        appBarLayout.findViewById<Toolbar>(R.id.zd_toolbar)
    toolBarLayout.setOnClickListener {
        appBarLayout.setExpanded(true)
    }
    appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, i ->
        val totalScrollRange = appBar.totalScrollRange
        // The offset runs from 0 to minus the scroll range, so its magnitude is compared. Equal to
        // the range means fully collapsed.
        if (Math.abs(i) == totalScrollRange) {
            //Collapsed
            toolBarLayout.alpha = 1.0f
            headingView.visibility = View.VISIBLE
        } else if (Math.abs(i) == 0) {
            // When the bar is fully expanded, the heading is hidden without animation and the
            // toolbar becomes fully transparent.
            headingView.visibility = View.GONE
            toolBarLayout.alpha = 0.0.toFloat()
        } else {
            //Partially collapsed
            val scrollFactor = Math.abs(i.toFloat()) / totalScrollRange
            // For example, an offset of -120 with a range of 200 gives an alpha of 0.6, which
            // keeps the heading hidden.
            toolBarLayout.alpha = scrollFactor
            if (scrollFactor >= .8f) {
                // Checking isShown means each animation plays only when the state changes, not on
                // every offset callback.
                if(!headingView.isShown) {
                    headingView.visibility = View.VISIBLE
                    headingView.startAnimation(
                        AnimationUtils.loadAnimation(
                            headingView.context,
                            R.anim.ticket_header_anim
                        )
                    )
                }
            } else {
                if(headingView.isShown) {
                    headingView.visibility = View.GONE
                    headingView.startAnimation(
                        AnimationUtils.loadAnimation(
                            headingView.context,
                            R.anim.ticket_header_anim_out
                        )
                    )
                }
            }
        }
    })
}
