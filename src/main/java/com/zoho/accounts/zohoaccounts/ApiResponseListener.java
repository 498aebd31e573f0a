/*
 * Wraps one stored object so it can serve as a Volley success or error listener: a response goes
 * to a Kotlin function and an error goes to a revoke callback.
 */
package com.zoho.accounts.zohoaccounts;

import kotlin.jvm.functions.Function1;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.zoho.accounts.lannovo.v2.listener.SuccessListener;
import com.android.volley.Response.Listener;
import kotlin.jvm.internal.Intrinsics;

/**
 * One adapter for three callback types; target must match the path used: a Function1 for onResponse, an
 * AccountsHandler$revoke$1 or null for onErrorResponse.
 */
public final class ApiResponseListener implements SuccessListener, Response.ErrorListener, Listener {
    public final Object target;

    public ApiResponseListener(Object target) {
        this.target = target;
    }

    @Override
    public void onResponse(Object response) {
        Function1 callback = (Function1) this.target;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        // The response is passed on as is; a target that is not a Function1 throws
        // ClassCastException at the cast.
        callback.invoke(response);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        AccountsHandler.Companion companion = AccountsHandler.Companion;
        AccountsHandler$revoke$1 accountsHandler$revoke$1 = (AccountsHandler$revoke$1) this.target;
        // With a null target, an error is dropped with no report.
        if (accountsHandler$revoke$1 != null) {
            accountsHandler$revoke$1.onFailure();
        }
    }
}
