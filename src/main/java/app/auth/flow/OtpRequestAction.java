/*
 * Sends the otp string for device sign-in verification when invoked. It builds an AccountsApi
 * client for baseUrl, sends the otp wrapped in DeviceRevAuthVerifyBody to endpoint with the OAuth
 * parameters, and enqueues the call, so invoke returns Unit at once. The response goes to
 * ReverseSignInCallback2, which receives every constructor value plus the result callback.
 */
package app.auth.flow;

import java.util.HashMap;

import app.dispatch5.CallbackHolder;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.migration.ResultCallback;
import auth.dto.DeviceRevAuthVerifyBody;
import auth.dto.DeviceRevVerifyBody;

public final class OtpRequestAction implements kotlin.jvm.functions.Function0 {
        public final TpaManager repository;

        public final androidx.fragment.app.FragmentActivity activity;

    public final String endpoint;

    public final String baseUrl;

    public final ResultCallback callback;

    public final String otp;

    public final HashMap oAuthParams;

    public OtpRequestAction(TpaManager repository, androidx.fragment.app.FragmentActivity activity, String endpoint, String baseUrl, ResultCallback callback, String otp, HashMap oAuthParams) {
        this.repository = repository;
        this.activity = activity;
        this.endpoint = endpoint;
        this.baseUrl = baseUrl;
        this.callback = callback;
        this.otp = otp;
        this.oAuthParams = oAuthParams;
    }

    @Override
    public final Object invoke() {
        // getClass() throws NullPointerException here when repository is null, so a missing
        // repository fails before any request is built.
        repository.getClass();
        ApiClientFactory.create(null, this.baseUrl, null).create(AccountsApi.class)
                .verifyDeviceSignin(this.endpoint, this.oAuthParams, new DeviceRevAuthVerifyBody(new DeviceRevVerifyBody(this.otp))).enqueue(new ReverseSignInCallback2(0, this.callback, this.repository, this.activity, this.endpoint, this.baseUrl, this.otp, this.oAuthParams));
        return kotlin.Unit.INSTANCE;
    }
}
