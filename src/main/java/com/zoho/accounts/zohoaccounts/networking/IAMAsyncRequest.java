/*
 * GET request whose handler ignores the response contents. When a callback is set and its listener
 * is non-null, the handler casts that listener to AccountsHandler$revoke$1 and calls onSuccess.
 */
package com.zoho.accounts.zohoaccounts.networking;

import com.zoho.accounts.zohoaccounts.AccountsHandler$revoke$1;
import com.zoho.accounts.zohoaccounts.ApiResponseListener;

import java.util.HashMap;
import java.util.Map;

public class IAMAsyncRequest extends IAMRequest {

    public ApiResponseListener callback;

    public IAMAsyncRequest(String url, HashMap params, Map headers, final ApiResponseListener callback) {
        super(url, params, headers, callback);
        this.callback = callback;
    }

    @Override
    public final void handleResponse(IAMResponse response) {
        ApiResponseListener callback = this.callback;
        if (callback != null) {
            // callback.listener must hold an AccountsHandler$revoke$1 or null, because the cast
            // throws for any other type.
            AccountsHandler$revoke$1 revokeCallback = (AccountsHandler$revoke$1) callback.listener;
            if (revokeCallback != null) {
                revokeCallback.onSuccess();
            }
        }
    }
}
