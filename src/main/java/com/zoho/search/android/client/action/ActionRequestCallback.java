/*
 * Receives action request events; failures are reported as CalloutError, which is how
 * ZSContactFetchAPI reports them.
 */
package com.zoho.search.android.client.action;

import com.zoho.search.android.client.callout.CalloutError;

public interface ActionRequestCallback {

    void onActionRequestReady();

    void onActionRequestCompleted(ActionResponse actionResponse);

    void onActionRequestError(CalloutError contactError);
}
