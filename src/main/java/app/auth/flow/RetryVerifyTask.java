/*
 * A Runnable that calls TpaManager.verifyOtp again with the stored arguments and the attempt count
 * raised by one, so that a verify can be retried after a delay.
 */
package app.auth.flow;

import app.migration.ResultCallback;

import android.app.Activity;

import java.util.HashMap;

public final class RetryVerifyTask implements Runnable {
    public final TpaManager presenter;
    public final Activity activity;
    public final String accountId;
    public final String token;
    public final ResultCallback callback;
    public final String email;
    public final HashMap params;
    public final int attempt;

    /**
     * Values are stored by parameter name; ReverseSignInCallback2 passes its clientId as token and
     * its token as email, so verifyOtp gets the clientId third and the token fifth.
     */
    public RetryVerifyTask(int attempt, ResultCallback callback, TpaManager presenter, Activity activity, String accountId, String token, String email, HashMap params) {
        this.presenter = presenter;
        this.activity = activity;
        this.accountId = accountId;
        this.token = token;
        this.callback = callback;
        this.email = email;
        this.params = params;
        this.attempt = attempt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TpaManager tpaManager = this.presenter;
        Activity activity = this.activity;
        String str = this.accountId;
        String str2 = this.token;
        ResultCallback resultCallback = this.callback;
        String str3 = this.email;
        HashMap hashMap = this.params;
        // A task built with attempt 3 calls verifyOtp with 4.
        tpaManager.verifyOtp(activity, str, str2, resultCallback, str3, hashMap, this.attempt + 1);
    }
}
