/*
 * Receives upload progress; FileUploader reports percent done against a total of 100.
 */
package com.zoho.livechat.android.ui.listener;

public interface FileUploadingListener {
    void onProgressUpdate(int progress, int total);
}
