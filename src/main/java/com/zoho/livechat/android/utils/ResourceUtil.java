/*
 * Resolves UI colors for the chat screens from a runtime override or from the host application's
 * manifest theme, plus a helper that applies an opacity to a color. Most fetch methods first ask
 * ZohoLiveChat.Chat.getThemeColor, where -1 means no override, and otherwise build a fresh Theme
 * from the app's resources and read the attribute from it. Failures are printed and turned into a
 * fallback color instead of thrown.
 */
package com.zoho.livechat.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.Color;

import com.zoho.livechat.android.ZohoLiveChat;

public class ResourceUtil {
    /**
     * Returns the colorPrimaryDark override when set, else the app theme's value, else 0 when it
     * is missing or lookup fails.
     */
    public static int fetchPrimaryColorDark(Activity activity){
        try {
            // Any value other than -1 counts as an override and is returned without looking at the
            // theme.
            if(ZohoLiveChat.Chat.getThemeColor("colorPrimaryDark") != -1){
                return ZohoLiveChat.Chat.getThemeColor("colorPrimaryDark");
            }
            PackageManager mPackageManager = activity.getPackageManager();
            String appPackageName = ZohoLiveChat.getApplicationManager().getApplication().getPackageName();
            Resources activityRes = mPackageManager.getResourcesForApplication(appPackageName);
            // Looks up the attribute declared by the app package itself; if none exists the id is
            // 0 and the lookup yields the default color.
            int attributeId = activityRes.getIdentifier("colorPrimaryDark", "attr", appPackageName);
            Theme theme = activityRes.newTheme();
            ApplicationInfo appInfo = mPackageManager.getApplicationInfo(appPackageName, 0);
            // The theme comes from the application's manifest entry, so a theme set only on the
            // activity is not reflected here.
            theme.applyStyle(appInfo.theme, false);
            int[] attrs = new int[]{attributeId, android.R.attr.colorPrimaryDark};
            TypedArray ta = theme.obtainStyledAttributes(attrs);
            // When the attribute is unresolved, 0 is returned, which is fully transparent black.
            int color = ta.getColor(0, 0);
            ta.recycle();
            return color;
        } catch (Exception e) {
            e.printStackTrace();
            // Errors such as an unknown package name also give 0, so callers cannot tell it apart
            // from a missing attribute.
            return 0;
        }
    }

    /**
     * Same lookup as fetchPrimaryColorDark, but for colorPrimary and taking any Context.
     */
    public static int fetchPrimaryColor(Context context){
        try {
            if(ZohoLiveChat.Chat.getThemeColor("colorPrimary") != -1){
                return ZohoLiveChat.Chat.getThemeColor("colorPrimary");
            }
            PackageManager mPackageManager = context.getPackageManager();
            String appPackageName = ZohoLiveChat.getApplicationManager().getApplication().getPackageName();
            Resources activityRes = mPackageManager.getResourcesForApplication(appPackageName);
            int attributeId = activityRes.getIdentifier("colorPrimary", "attr", appPackageName);
            Theme theme = activityRes.newTheme();
            ApplicationInfo appInfo = mPackageManager.getApplicationInfo(appPackageName, 0);
            theme.applyStyle(appInfo.theme, false);
            int[] attrs = new int[]{attributeId, android.R.attr.colorPrimary};
            TypedArray ta = theme.obtainStyledAttributes(attrs);
            int color = ta.getColor(0, 0);
            ta.recycle();
            return color;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Unlike the other fetch methods, no override is checked here; the accent always comes from
     * the app theme.
     */
    public static int fetchAccentColor(Context context){
        try {
            PackageManager mPackageManager = context.getPackageManager();
            String appPackageName = ZohoLiveChat.getApplicationManager().getApplication().getPackageName();
            Resources activityRes = mPackageManager.getResourcesForApplication(appPackageName);
            int attributeId = activityRes.getIdentifier("colorAccent", "attr", appPackageName);
            Theme theme = activityRes.newTheme();
            ApplicationInfo appInfo = mPackageManager.getApplicationInfo(appPackageName, 0);
            theme.applyStyle(appInfo.theme, false);
            int[] attrs = new int[]{attributeId, android.R.attr.colorAccent};
            TypedArray ta = theme.obtainStyledAttributes(attrs);
            int color = ta.getColor(0, 0);
            ta.recycle();
            return color;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Falls back to black instead of 0, both for a missing attribute and on failure.
     */
    public static int fetchNavigationBarColor(Activity activity){
        try {
            if(ZohoLiveChat.Chat.getThemeColor("navigationBarColor") != -1){
                return ZohoLiveChat.Chat.getThemeColor("navigationBarColor");
            }
            PackageManager mPackageManager = activity.getPackageManager();
            String appPackageName = ZohoLiveChat.getApplicationManager().getApplication().getPackageName();
            Resources activityRes = mPackageManager.getResourcesForApplication(appPackageName);
            int attributeId = activityRes.getIdentifier("navigationBarColor", "attr", appPackageName);
            Theme theme = activityRes.newTheme();
            ApplicationInfo appInfo = mPackageManager.getApplicationInfo(appPackageName, 0);
            theme.applyStyle(appInfo.theme, false);
            int[] attrs = new int[]{attributeId, android.R.attr.navigationBarColor};
            TypedArray ta = theme.obtainStyledAttributes(attrs);
            int color = ta.getColor(0, Color.BLACK);
            ta.recycle();
            return color;
        } catch (Exception e) {
            e.printStackTrace();
            return Color.BLACK;
        }
    }

    /**
     * Opacity is a percentage in the range 0 to 100 that replaces the color's alpha byte, e.g.
     * 0xFF336699 at 50 gives alpha (int)(0.5 × 255) = 127 = 0x7F, so the result is 0x7F336699.
     */
    public static int getOverlayColor(int attroverlaycolor, int attroverlayopacity) {
        int overlaycolor;
        if (attroverlayopacity >= 0 && attroverlayopacity <= 100) {
            // opacity percentage becomes the alpha byte of the color
            int alpha = (int) (attroverlayopacity / 100.0F * 255.0F);
            // The mask keeps the RGB bytes and drops the old alpha before the new alpha is shifted
            // into the top byte.
            overlaycolor = attroverlaycolor & 0xffffff | alpha << 24;
        } else {
            // Opacity outside 0 to 100, such as -1 or 150, leaves the color and its alpha
            // unchanged.
            overlaycolor = attroverlaycolor;
        }
        return overlaycolor;
    }
}
