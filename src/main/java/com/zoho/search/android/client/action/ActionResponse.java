package com.zoho.search.android.client.action;

import com.zoho.search.android.client.APIResponse;

/**
 * The response of an action request (such as fetching contacts), with the action it answers.
 */
public abstract class ActionResponse extends APIResponse {

    private final String action;

    public ActionResponse(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
