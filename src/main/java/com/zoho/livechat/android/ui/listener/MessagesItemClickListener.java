/*
 * Callbacks a message list raises for taps on images and files, long presses on messages, and
 * transcript, log-request and continue-chat actions.
 */
package com.zoho.livechat.android.ui.listener;

import android.graphics.Rect;

import com.zoho.livechat.android.models.SalesIQMessage;

import java.io.File;

public interface MessagesItemClickListener {
    void onImageClick(SalesIQMessage item, Rect bounds);

    void onFileClick(File file);

    void onMessageLongClick(SalesIQMessage message);

    abstract void onImageDownloadSuccess();

    void onEmailTranscriptClick();

    void onRequestLog();

    void onContinueChat();
}
