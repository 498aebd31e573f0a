/*
 * Shows a typing indicator that fades between full and 30% opacity. One animator per holder is
 * made lazily and reused across renders, and a render on a row that is already pulsing leaves it
 * alone. clearAnimation stops it and restores full opacity.
 */
package com.zoho.livechat.android.ui.adapters.viewholder;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.zoho.livechat.android.R;
import com.zoho.livechat.android.models.SalesIQChat;
import com.zoho.livechat.android.models.SalesIQMessage;

/**
 * Row shown while a bot is typing its next message: a pulsing indicator, without a time.
 */
public class MessagesTypingViewHolder extends MessagesBaseViewHolder {

    private View typingView;

    private ObjectAnimator animator;

    public MessagesTypingViewHolder(View itemView, SalesIQChat chat, boolean isleft) {
        super(itemView, chat, isleft);
        typingView = itemView.findViewById(R.id.siq_typing_view);
    }

    @Override
    public void render(SalesIQMessage message, boolean canShowActions) {
        super.render(message, canShowActions);
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(typingView, View.ALPHA, 1f, 0.3f);
            // Each fade takes 600 ms; REVERSE with INFINITE repeats makes it go from 1 to 0.3 and
            // back until it is cancelled.
            animator.setDuration(600);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // isStarted keeps a rebind from restarting the pulse mid-fade.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    /**
     * Stops the indicator when the row is recycled.
     */
    public void clearAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Cancelling leaves alpha wherever the fade stopped, so it is set back to 1 here.
        typingView.setAlpha(1f);
    }
}
