package com.zoho.accounts.lannovo.v2.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * The walkthrough's pager: its pages move only as the walkthrough turns them, never by a swipe.
 * A touch on it is remembered (isTouched), so the pages can play their animations longer once the
 * user has shown interest.
 */
class NonSwipeableViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    constructor(context: Context) : this(context, null)

    var isTouched: Boolean = false
        private set

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        isTouched = true
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        isTouched = true
        return false
    }
}
