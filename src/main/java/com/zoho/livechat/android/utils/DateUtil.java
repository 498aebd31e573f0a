package com.zoho.livechat.android.utils;

import android.text.format.DateUtils;

import java.util.Locale;

/**
 * Times as the conversation list shows them.
 */
public class DateUtil {

    /**
     * How long ago the time was ("5 minutes ago", "Yesterday"...), in the device's language.
     */
    public static String getTimeDifference(long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * Seconds left on the end chat timer as m:ss.
     */
    public static String getEndChatTimerTime(long seconds) {
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }
}
