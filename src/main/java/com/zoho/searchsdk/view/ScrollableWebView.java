/*
 * Web view that sets its text zoom from the system font scale, can block long presses, and
 * controls whether parent views may intercept its touches during multi-touch gestures and
 * overscroll.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;

import com.zoho.searchsdk.ZohoOneSearchSDK;

public class ScrollableWebView extends WebView {
    public ScrollableWebView(Context context) {
        super(context);
        initialize(context);
    }

    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ScrollableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /**
     * Shared by all three constructors; long presses are consumed only when the SDK's text copy
     * flag is off, which stops text selection from starting.
     */
    private void initialize(Context context) {
        WebSettings settings = this.getSettings();
        int textSize = getSystemFontSize(context);
        settings.setTextZoom(textSize);
        if (!ZohoOneSearchSDK.isTextCopyEnabled()) {
            setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
            setLongClickable(false);
        }
    }

    /**
     * Returns the font scale as a percentage for setTextZoom, so a scale of 1.3 gives 130. A
     * missing setting, a null, or a value of zero or below falls back to 100.
     */
    public static int getSystemFontSize(Context context) {
        float fontScale = 0;
        try {
            fontScale = Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE);
        } catch (Settings.SettingNotFoundException | NullPointerException e) {

        }

        if (fontScale <= 0) fontScale = 1.0f;
        int fontSize = (int) (fontScale * (float) 100);
        return fontSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When pointer id 0 is not in the event, the parent's interception state is left
        // unchanged.
        if (MotionEventCompat.findPointerIndex(ev, 0) == -1) {
            return super.onTouchEvent(ev);
        }

        // Two or more fingers, as in a pinch, keep the parent from intercepting; one finger lets
        // it intercept again.
        if (ev.getPointerCount() >= 2) {
            this.requestDisallowInterceptTouchEvent(true);
        } else {
            this.requestDisallowInterceptTouchEvent(false);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Once content hits an edge, the parent is still kept from intercepting, so it does not
        // take over the gesture.
        this.requestDisallowInterceptTouchEvent(true);
    }

}
