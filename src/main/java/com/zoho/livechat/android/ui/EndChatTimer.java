package com.zoho.livechat.android.ui;

import android.os.CountDownTimer;

import com.zoho.livechat.android.ui.listener.EndChatTimerListener;

import java.util.ArrayList;

/**
 * Counts down the time left before an idle chat ends, telling its listeners each tick (in
 * seconds left) and at the end.
 */
public class EndChatTimer extends CountDownTimer {

    private final ArrayList<EndChatTimerListener> listeners = new ArrayList<>();

    public EndChatTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void addListener(EndChatTimerListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        for (EndChatTimerListener listener : listeners) {
            listener.onTick((int) (millisUntilFinished / 1000));
        }
    }

    @Override
    public void onFinish() {
        for (EndChatTimerListener listener : listeners) {
            listener.onFinish();
        }
    }
}
