/*
 * Callbacks a chat screen implements to react to operators coming online or going offline, to
 * widget actions, and to each stage of a visitor chat, from being attended or missed through
 * rating, feedback and completion.
 */
package com.zoho.livechat.android;

public interface ChatActivityInterface {
    void handleOperatorsOnline();
    void handleOperatorsOffline();
    void handleVisitorAttended(VisitorChat chat);
    void handleVisitorMissed(VisitorChat chat);
    void handleWidgetAction(boolean isShowRmqConxErr);
    void handleRating(VisitorChat chat);
    void handleFeedback(VisitorChat visitorChat);
    void handleChatComplete(VisitorChat chat);
}
