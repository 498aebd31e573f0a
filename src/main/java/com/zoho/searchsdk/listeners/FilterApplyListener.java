package com.zoho.searchsdk.listeners;

/**
 * Callback for a filter dialog's apply action, once the filter has been stored.
 */
public interface FilterApplyListener {
    void onApply();
}
