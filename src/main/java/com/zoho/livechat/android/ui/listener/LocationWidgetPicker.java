/*
 * Receives a picked place as text with its location component table.
 */
package com.zoho.livechat.android.ui.listener;

import java.util.Hashtable;

public interface LocationWidgetPicker {
    void onLocationPicked(String text, Hashtable component);
}
