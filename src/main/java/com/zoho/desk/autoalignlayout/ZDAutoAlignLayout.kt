/*
 * Shares the layout's measured width among its visible TextView children. onMeasure runs the
 * normal RelativeLayout measure and then align, which gathers each child's width plus margins,
 * decides each child's share and passes the shares to resize. resize writes them into the
 * TextViews' layout params. align also stores avgWidth, which onLayout later reads to pick the
 * TextViews whose text it sets again.
 */
package com.zoho.desk.autoalignlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class ZDAutoAlignLayout : RelativeLayout {



    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // align must follow super.onMeasure, because it reads the measured widths of the layout
        // and of the children.
        align()

    }


    /**
     * The shares include margins, so the margins are subtracted here. The list holds one entry per
     * child, GONE children included, so its indices match the child indices. Children that are not
     * TextViews are measured but keep their width.
     */
    private fun resize(resultList: ArrayList<Int>) {
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt.visibility == View.GONE) continue
            childAt?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            val params = childAt.layoutParams as LayoutParams

            if (childAt is TextView) {
                params.width =
                    resultList[i] - params.leftMargin - params.rightMargin
                childAt.layoutParams = params
            }
        }
    }

    /**
     * Stays 0 until a measure pass with at least one visible child.
     */
    var avgWidth: Int = 0

    /**
     * Shares the layout width among the visible children. Children narrower than the average keep
     * their width; the space they leave unused is split among the wider ones in proportion to how
     * much each exceeds the average.
     */
    private fun align() {
        val itemwidthList = ArrayList<Int>()
        val resultList = ArrayList<Int>()
        var visibleCount = 0
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt.visibility == View.GONE) {
                itemwidthList.add(0)
                continue
            }
            visibleCount++
            itemwidthList.add(when (childAt) {
                is TextView -> {
                    // An unspecified measure gives the text's natural, unwrapped width.
                    childAt.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                    val params = childAt.layoutParams as LayoutParams
                    childAt.measuredWidth + params.leftMargin + params.rightMargin
                }
                else -> {
                    val params = childAt.layoutParams as LayoutParams
                    childAt.measuredWidth + params.leftMargin + params.rightMargin
                }
            })
        }
        // Nothing is shared when no child is visible, since visibleCount stays 0. With
        // a width of 900 and three visible children the average is 300.
        if (visibleCount == 0) return
        avgWidth = measuredWidth / visibleCount


        // If the total fits, every child keeps its own width, for example 200+250+300=750 within
        // 900. A total exactly equal to the width goes on to the sharing below.
        if (itemwidthList.sum() - measuredWidth < 0) {
            resize(itemwidthList)
            return
        }
        // GONE children count as 0 and are left out by the lower bound.
        val overCount = itemwidthList.filter { 1 <= it && avgWidth > it }
        val overCountSum = avgWidth * overCount.size - overCount.sum()

        val viewCount = itemwidthList.filter { avgWidth <= it }
        val viewCountSum = viewCount.sum() - avgWidth * viewCount.size
        for ((i, width) in itemwidthList.withIndex()) {
            if (width <= avgWidth) {
                resultList.add(width)
                continue
            }
            // With a width of 900 and widths 100, 400 and 600, the unused space is 200 and the
            // excess is 400. The results are 100, 350 and 450. Integer division rounds down.
            resultList.add(avgWidth + ((width - avgWidth) * overCountSum / viewCountSum))

        }
        resize(resultList)

    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            if (childAt.visibility == View.GONE) {
                continue
            }
            when (childAt) {
                is TextView -> {
                   if(childAt.measuredWidth > avgWidth)
                        childAt.setText(childAt.text.toString())
                }
            }
        }
    }
}
