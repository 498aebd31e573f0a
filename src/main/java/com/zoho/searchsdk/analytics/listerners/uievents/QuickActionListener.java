package com.zoho.searchsdk.analytics.listerners.uievents;

import com.zoho.searchsdk.analytics.ActionContext;

/**
 * Receives quick actions tapped on a result. Each passes the ActionContext of the result they came
 * from.
 */
public interface QuickActionListener {

    /**
     * This callback is triggered when the user taps a quick phone action within a result.
     */
    void onPhoneCallAction(ActionContext actionContext);

    /**
     * This callback is triggered when the user taps a quick mail action within a result.
     */
    void onSendMailAction(ActionContext actionContext);

    /**
     * This callback is triggered when the user taps a quick chat action within a result.
     */
    void onChatAction(ActionContext actionContext);
}
