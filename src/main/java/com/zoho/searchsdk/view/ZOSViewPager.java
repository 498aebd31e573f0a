/*
 * A view pager that can hold back its own drawing until the user touches it, and that on old
 * platform levels asks MailMessageDetailsView children directly whether they can scroll
 * horizontally. preventDrawTillTouch raises a flag and registers a pre-draw listener that cancels
 * frames while the flag is set. Any touch reaching onInterceptTouchEvent or onTouchEvent clears
 * the flag, and the listener then removes itself on the next pre-draw.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.viewpager.widget.ViewPager;

import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;

public class ZOSViewPager extends ViewPager {

    /**
     * Shared by the touch handlers and the pre-draw listener; while it is true, draw passes are
     * cancelled.
     */
    private boolean preventDraw = false;

    public ZOSViewPager(Context context) {
        super(context);
        init();
    }

    public ZOSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Setting the flag alone does not stop drawing unless a listener from preventDrawTillTouch is
     * registered.
     */
    public void setPreventDraw(boolean preventDraw) {
        this.preventDraw = preventDraw;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        preventDraw = false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        preventDraw = false;
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Each call adds another listener, and every one of them removes itself at the first pre-draw
     * after the flag is cleared.
     */
    public void preventDrawTillTouch() {
        preventDraw = true;
        getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {
                        if (!preventDraw) {
                            getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        } else {
                            // Returning false cancels the current draw pass.
                            return false;
                        }
                    }
                });
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // On API 13 and below, the child's own canScrollHor decides, with dx negated in the same
        // way ViewPager negates it for its default check; checkV is not consulted in this branch.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB_MR2 && v instanceof MailMessageDetailsView) {
            MailMessageDetailsView mailMessageDetailsView = (MailMessageDetailsView) v;
            return mailMessageDetailsView.canScrollHor(-dx);
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    private void init() {
    }
}
