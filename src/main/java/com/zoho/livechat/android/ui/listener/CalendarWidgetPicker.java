/*
 * Receives a picked value as text plus a table of type and value.
 */
package com.zoho.livechat.android.ui.listener;

import java.util.Hashtable;

public interface CalendarWidgetPicker {
    void onCalendarInfoPicked(String url, Hashtable queryparams);
}
