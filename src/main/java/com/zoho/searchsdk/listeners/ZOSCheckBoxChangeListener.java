/*
 * Callback that receives a checkbox's new checked state as a boolean.
 */
package com.zoho.searchsdk.listeners;

public interface ZOSCheckBoxChangeListener {
    void onCheckedChanged(boolean isChecked);
}
