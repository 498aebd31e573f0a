package com.zoho.livechat.android.ui.listener;

/**
 * Gestures on the full screen image preview: zooming, paging on or off, a single tap.
 */
public interface PreviewImageListener {
    void onScale();

    void onPagingEnable();

    void onPagingDisable();

    void onSingleTouch();
}
