/*
 * A text view that takes its typeface from the SDK's font configuration, allows text selection
 * only when the SDK's copy setting permits it, tints every compound drawable, and shows fallback
 * text when a string is null or empty. Each constructor applies the regular font, and callers can
 * switch to bold through applyBoldCustomFont. A font resource id other than -1 takes precedence
 * over the font paths, but it is applied only on API 26 and above; on older devices the typeface
 * is left unchanged.
 */
package com.zoho.searchsdk.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.config.FontConfig;
import com.zoho.searchsdk.util.ZOSUtil;

public class ZOSTextView extends AppCompatTextView {

    public ZOSTextView(Context context) {
        super(context);
        applyRegularCustomFont(context);
    }

    public ZOSTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyRegularCustomFont(context);
    }

    public ZOSTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyRegularCustomFont(context);
    }

    /**
     * The configuration is read again on every call, and nothing changes when it has no font
     * config. An id of -1 means there is no resource font, so the regular font path is loaded
     * through ZOSUtil's cached lookup instead.
     */
    public void applyRegularCustomFont(Context context) {
        FontConfig fontConfig = ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig();
        if (fontConfig != null) {
            if (fontConfig.getFontResourceId() != -1) {
                // Resources.getFont exists only from API 26, so older devices keep their current
                // typeface when a resource id is set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    setTypeface(ZohoOneSearchSDK.getApplicationContext().getResources().getFont(fontConfig.getFontResourceId()));
                }
            } else {
                Typeface regularTypeface = ZOSUtil.getCachedTypeface(context, fontConfig.getRegularFontPath());
                setTypeface(regularTypeface);
            }
        }
    }

    public void applyBoldCustomFont(Context context) {
        FontConfig fontConfig = ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig();
        if (fontConfig != null) {
            if (fontConfig.getFontResourceId() != -1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The same resource font is reused for bold, and the BOLD style makes the view
                    // derive a bold face from it, synthesising bold when the font has none.
                    setTypeface(ZohoOneSearchSDK.getApplicationContext().getResources().getFont(fontConfig.getFontResourceId()), Typeface.BOLD);
                }
            } else {
                // With no bold path the typeface is null, so the default face is shown in bold.
                Typeface boldTypeface = fontConfig.getBoldFontPath() != null ? ZOSUtil.getCachedTypeface(context, ZohoOneSearchSDK.getZohoOneSearchConfig().getFontConfig().getBoldFontPath()) : null;
                setTypeface(boldTypeface, Typeface.BOLD);
            }
        }
    }

    @Override
    public boolean isTextSelectable() {
        // Both the SDK-wide copy flag and this view's own selectable state must be true, so
        // disabling copying hides selection even on views marked selectable.
        return ZohoOneSearchSDK.isTextCopyEnabled() && super.isTextSelectable();
    }

    /**
     * An empty string or null shows the SDK's empty-title string resource instead, so "" shows
     * that resource while "Inbox" shows "Inbox".
     */
    public void checkAndSetText(String text) {
        if (text == null || text.isEmpty()) {
            setText(R.string.searchsdk_result_empty_title_text);
            return;
        }
        setText(text);
    }


    public void setText(String value, String defaultValue) {
        if (value == null || value.isEmpty()) {
            // The fallback is shown as given, even when it is null or empty itself.
            setText(defaultValue);
            return;
        }
        setText(value);
    }

    public void setText(String value, int defaultId) {
        if (value == null || value.isEmpty()) {
            setText(defaultId);
            return;
        }
        setText(value);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // The drawables are read back after the super call, so the filter lands on the ones the
        // view now holds; empty slots come back as null and are skipped.
        Drawable[] compoundDrawables = getCompoundDrawables();
        for (Drawable compoundDrawable : compoundDrawables) {
            if (compoundDrawable != null) {
                // SRC_IN keeps each drawable's shape and alpha but replaces its colour with the
                // SDK icon tint.
                compoundDrawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.searchsdk_icon_tint_color),PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
