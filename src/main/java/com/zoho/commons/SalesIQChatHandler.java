package com.zoho.commons;

import com.zoho.livechat.android.VisitorChat;

/**
 * Implementers must supply all nine callbacks, since the interface declares no default methods;
 * onChatOpen, onChatClose and the operator status callbacks receive no chat object.
 */
public interface SalesIQChatHandler {

    /**
     * This method gets called when user successfully started a chat that is not yet chatted with any agent
     */
    void onChatOpen();

    /**
     * This method gets called when agent accepted the chat request
     *
     * @param chat VisitorChat object
     */
    void onChatConnected(VisitorChat chat);

    /**
     * This method gets called when chat is inactive due to any reason
     */
    void onChatClose();

    /**
     * This method gets called when an active chat was ended
     *
     * @param chat VisitorChat object
     */
    void onChatComplete(VisitorChat chat);

    /**
     * This method gets called when the user rated for a chat
     *
     * @param chat VisitorChat object
     */
    void onRating(VisitorChat chat);

    /**
     * This method gets called when user added feedback for a chat
     *
     * @param chat VisitorChat object
     */
    void onFeedback(VisitorChat chat);

    /**
     * This method gets called when all the operators goes offline
     */
    void onOperatorsOffline();

    /**
     * This method gets called when any of the operators goes online
     */
    void onOperatorsOnline();

    /**
     * This method gets called when transfering active chat failed.
     *
     * @param chat VisitorChat object
     */
    void onChatMissed(VisitorChat chat);
}
