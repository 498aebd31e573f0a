/*
 * Callbacks for sending a typed message with its metadata table, or for a tapped suggestion.
 */
package com.zoho.livechat.android.ui.listener;

import java.util.Hashtable;

public interface MessagesWidgetListener {
    public void doSendMessage(final String message, final Hashtable metaData);

    public void onSuggestionClick(final String suggestion);
}
