package com.zoho.searchsdk.listeners;

/**
 * Told the new text each time the text of a filter's search box changes.
 */
public interface EditTextOnChangeListener {

    void onChanged(String text);
}
