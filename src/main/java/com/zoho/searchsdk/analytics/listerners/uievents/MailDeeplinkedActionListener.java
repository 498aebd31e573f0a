package com.zoho.searchsdk.analytics.listerners.uievents;

/**
 * Receives mail actions taken after a result was opened through a deeplink.
 */
public interface MailDeeplinkedActionListener {

    /**
     * Called when the user replies to a mail that was opened from deeplinked results.
     */
    void onMailReply();

    /**
     * Called when the user replies to all recipients of a mail opened from deeplinked results.
     */
    void onMailReplyAll();

    /**
     * Called when the user forwards a mail that was opened from deeplinked results.
     */
    void onMailForward();
}
