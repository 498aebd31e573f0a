/*
 * Static holder for device facts, filled from the application context on first use. Most getters
 * call getContext first, which runs initialize while context is still null, so screen metrics and
 * fonts are ready without an explicit setup call. PEXUtil checks the flag set by setChatUILive to
 * decide whether a pushed message counts as unread.
 */
package com.zoho.livechat.android.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.zoho.livechat.android.ZohoLiveChat;

/**
 * Device facts the SDK reads everywhere: screen size and density, fonts, the session preferences,
 * network state and whether the chat screen is showing.
 */
public class DeviceConfig {

    private static Context context;

    private static DisplayMetrics displayMetrics;

    private static Typeface regularFont;

    private static Typeface mediumFont;

    /**
     * Process-wide and false until setChatUILive is called.
     */
    private static boolean isChatUILive = false;

    /**
     * Stored alongside the flag; this class offers no getter for it.
     */
    private static String liveChatId;

    public static void initialize() {
        // Uses the application context, so holding it in a static field does not keep an activity
        // alive.
        context = ZohoLiveChat.getApplicationManager().getApplication();
        displayMetrics = context.getResources().getDisplayMetrics();
        regularFont = Typeface.create("sans-serif", Typeface.NORMAL);
        mediumFont = Typeface.create("sans-serif-medium", Typeface.NORMAL);
    }

    private static Context getContext() {
        if (context == null) {
            initialize();
        }
        return context;
    }

    public static SharedPreferences getPreferences() {
        // Session values such as sid, annonid and unreadMessages all live in this private
        // "siq_session" file.
        return getContext().getSharedPreferences("siq_session", Context.MODE_PRIVATE);
    }

    public static int dpToPx(float dp) {
        // Called only so that displayMetrics gets initialized. For example, 16dp at density 2.0
        // gives 32px.
        getContext();
        return Math.round(dp * displayMetrics.density);
    }

    public static int getDeviceWidth() {
        getContext();
        return displayMetrics.widthPixels;
    }

    public static int getDeviceHeight() {
        getContext();
        return displayMetrics.heightPixels;
    }

    /**
     * Height of the status bar, 0 when the system gives none.
     */
    public static int getToolbarHeight() {
        // Looks up the platform's status_bar_height dimension by name; an id of 0 means it was not
        // found.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static Typeface getRegularFont() {
        getContext();
        return regularFont;
    }

    public static Typeface getMediumFont() {
        getContext();
        return mediumFont;
    }

    public static String getLogName() {
        return "SalesIQ";
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getUserAgentDetails() {
        // The release, manufacturer and model joined by dashes, sent by the request classes as the
        // X-Pex-Agent header.
        return "Android-" + Build.VERSION.RELEASE + "-" + Build.MANUFACTURER + "-" + Build.MODEL;
    }

    public static boolean isConnectedToInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Looks only at the active network: having none, or having one that is still connecting,
        // gives false.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Marks whether the chat screen is showing, and for which chat.
     */
    public static void setChatUILive(boolean isLive, String chid) {
        isChatUILive = isLive;
        liveChatId = chid;
    }

    public static boolean getUILive() {
        return isChatUILive;
    }
}
