package com.zoho.livechat.android.ui.listener;

/**
 * Ticks of the end chat timer, in seconds left, and its end.
 */
public interface EndChatTimerListener {
    void onTick(int seconds);

    void onFinish();
}
