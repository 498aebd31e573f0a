/*
 * Applies the SDK's regular font to this Switch in every constructor; the bold font is applied
 * only when a caller invokes applyBoldCustomFont. Both read the FontConfig from the SDK config and
 * leave the current typeface when the config or its path is null.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Switch;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.config.FontConfig;
import com.zoho.searchsdk.util.ZOSUtil;

public class ZOSSwitch extends Switch {

    public ZOSSwitch(final Context context) {
        super(context);
        applyRegularCustomFont(context);
    }

    public ZOSSwitch(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        applyRegularCustomFont(context);
    }

    public ZOSSwitch(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyRegularCustomFont(context);
    }

    public void applyRegularCustomFont(Context context) {
        FontConfig fontConfig = ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig();
        if (fontConfig != null && fontConfig.getRegularFontPath() != null) {
            // Loads the typeface through ZOSUtil's cache, keyed by the configured path.
            Typeface customFont = ZOSUtil.getCachedTypeface(context, ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig().getRegularFontPath());
            setTypeface(customFont);
        }

    }

    /**
     * Like the regular variant, applies the bold font only when a path is set.
     */
    public void applyBoldCustomFont(Context context) {
        // Calling this after construction replaces the regular typeface that the constructor set.
        if(ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig() != null && ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig().getBoldFontPath() != null) {
            Typeface custom_font = ZOSUtil.getCachedTypeface(context, ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig().getBoldFontPath());
            setTypeface(custom_font);
        }
    }
}
