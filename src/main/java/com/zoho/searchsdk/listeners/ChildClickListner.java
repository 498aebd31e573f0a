package com.zoho.searchsdk.listeners;

/**
 * Callback for a tap on one entry of a list, given its position and its text.
 */
public interface ChildClickListner {
    void onClick(int position, String value);
}
