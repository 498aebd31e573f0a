/*
 * Sets this EditText's typeface from the SDK's FontConfig in each constructor; with no config the
 * platform default font stays.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.config.FontConfig;
import com.zoho.searchsdk.util.ZOSUtil;

public class ZOSEditText extends EditText {

    public ZOSEditText(final Context context) {
        super(context);
        applyCustomFont(context);
    }

    public ZOSEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public ZOSEditText(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {

        FontConfig fontConfig = ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig();
        if (fontConfig != null) {
            // A font resource id other than -1 takes precedence over the regular font path.
            if (fontConfig.getFontResourceId() != -1) {
                // Resources.getFont needs API 26, so on older devices a configured resource id
                // leaves the default typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this.setTypeface(ZohoOneSearchSDK.getApplicationContext().getResources().getFont(fontConfig.getFontResourceId()));
                }
            } else {
                // Without a resource id the regular font file is loaded through ZOSUtil's typeface
                // cache, using the path as given.
                Typeface customFont = ZOSUtil.getCachedTypeface(context, fontConfig.getRegularFontPath());
                setTypeface(customFont);
            }
        }

    }
}
