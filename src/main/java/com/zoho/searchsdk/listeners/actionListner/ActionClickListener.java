/*
 * Callback invoked with the ResultActionObject of a clicked result action.
 */
package com.zoho.searchsdk.listeners.actionListner;

import com.zoho.searchsdk.actions.ResultActionObject;

public interface ActionClickListener {
    void onActionClickListener(ResultActionObject action);
}
