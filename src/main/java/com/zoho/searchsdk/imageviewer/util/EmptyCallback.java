/*
 * Callback that reports only success or failure of an operation, with no result data.
 */
package com.zoho.searchsdk.imageviewer.util;

public interface EmptyCallback {
    void onSuccess();
    void onError();
}
