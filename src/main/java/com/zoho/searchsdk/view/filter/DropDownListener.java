package com.zoho.searchsdk.view.filter;

/**
 * Interface to listen to SearchableSpinnerViews's logical events and pass it to the listeners
 */
public interface DropDownListener {
    /**
     * Called when the dropdown list becomes visible.
     */
    public void onShow();
    /**
     * Called when the dropdown list is hidden.
     */
    public void onHide();
}
