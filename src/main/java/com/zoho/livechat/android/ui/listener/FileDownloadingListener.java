package com.zoho.livechat.android.ui.listener;

public interface FileDownloadingListener {
    /**
     * Called when the download of a file begins.
     */
    void onDownloadStarted();

    /**
     * Called once the file is fully written.
     */
    void onDownloadComplete();

    /**
     * Called when the download could not finish.
     */
    void onDownloadFailed();

    void onProgressUpdate(int progress, int total);
}
