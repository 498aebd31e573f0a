package com.zoho.searchsdk.view.filter;

/**
 * Result callback that reports whether any filter exists for the service, or gives a failure
 * message.
 */
public interface CallBack {
    /**
     * Called on successful completion of the operation
     */
    void onSuccess(boolean isFilterAvailable);
    /**
     * Called on failure of the operation
     */
    void onFailure(String message);
}
