/*
 * Handles two steps of a push-based sign-in check, and the fields mean different things depending
 * on the constructor. With the nine-argument constructor it acts as a MapResultListener:
 * onResultMap takes request headers, signs them for the stored user and sends a push status
 * update, either with a TOTP from a stored third-party secret or with a plain body, and hands the
 * reply to a ResponseHandler. With the eight-argument constructor it acts as a Retrofit callback
 * for a verify reply: a redirect URL reports success and opens the redirect, the pending code D102
 * schedules another verify through RetryVerifyTask, and anything else reports a failure message.
 */
package app.auth.flow;

import app.analytics.AnalyticsEventLogger;
import app.callbacks2.MapResultListener;
import app.callbacks2.ResponseCallback;
import app.dispatch5.ResponseHandler;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.login.LoginHelper;
import app.migration.ResultCallback;
import app.model2.IamNotification;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.response.LannoVoError;
import account.ErrorResponse;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import auth.dto.DeviceRevAuthVerifyResponse;
import auth.dto.DeviceRevVerify;
import com.zoho.accounts.lannovo.v2.model.request.PushStatusUpdate;
import com.zoho.accounts.lannovo.v2.model.request.PushStatusUpdateTP;
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequest;
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequestTP;
import app.notification.ViewUtilsKt;
import totp.TotpConfig;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.common.HandleRedirectionActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ReverseSignInCallback2 implements Callback<DeviceRevAuthVerifyResponse>, MapResultListener {
    /**
     * Each loosely typed field is cast in the methods to the type that the matching constructor
     * stores, so each method works only on an instance built by its own constructor.
     */
    public final Object activity;
    public final ResponseCallback onResult;
    /**
     * Holds the verify attempt count with the eight-argument constructor; with the nine-argument
     * one the same int is sent as the action in the status update.
     */
    public final int attempt;
    public final Object presenter;
    public final String accountId;
    public final String clientId;
    public final String token;
    /**
     * Holds a String body value with the nine-argument constructor and a HashMap of verify
     * parameters with the eight-argument one.
     */
    public final Serializable params;

    /**
     * str goes to accountId, str2 to clientId, str3 to token and str4 to params, while the
     * notification, adapter and context fill activity, onResult and presenter.
     */
    public ReverseSignInCallback2(String str, LoginHelper loginHelper, IamNotification iamNotification, FolderContentAdapter folderContentAdapter, Context context, int i, String str2, String str3, String str4) {
        this.accountId = str;
        this.activity = iamNotification;
        this.onResult = folderContentAdapter;
        this.presenter = context;
        this.attempt = i;
        this.clientId = str2;
        this.token = str3;
        this.params = str4;
    }

    @Override
    public final void onError(String str) {
        // With str "timeout" and accountId "42" the message is "timeout 42"; a null str gives
        // "null 42".
        Throwable throwable = new Throwable(new StringBuilder().append(str).append(" ").append(this.accountId).toString());
        try {
            // Never runs; lets the JSONException handler below compile.
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.a(throwable, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (str == null) {
            Context context = (Context) this.presenter;
            context.getString(2131952148);
        }
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        // Network failures are reported with the generic message.
        ((ResultCallback) this.onResult).onFailure(((Activity) this.activity).getString(2131951797));
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        // body() is null when the HTTP call did not succeed, so every body read below is
        // null-checked.
        ErrorResponse deviceRevAuthVerifyResponse = (DeviceRevAuthVerifyResponse) response.body();
        AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
        Activity activity = (Activity) this.activity;
        boolean success = AccountSessionHelper.handleResponseForActivity(accountSessionHelper, activity, "PUT", deviceRevAuthVerifyResponse);
        ResultCallback resultCallback = (ResultCallback) this.onResult;
        String str = null;
        // Success needs both a true result from the helper and a redirect URL in the body; without
        // a URL the code falls through to the error-code check.
        if (success) {
            DeviceRevAuthVerifyResponse deviceRevAuthVerifyResponse2 = (DeviceRevAuthVerifyResponse) response.body();
            DeviceRevVerify deviceRevVerify2;
            String redirectCheck;
            if (deviceRevAuthVerifyResponse2 != null && (deviceRevVerify2 = deviceRevAuthVerifyResponse2.getDeviceRevVerify()) != null) {
                redirectCheck = deviceRevVerify2.getRedirectURL();
            } else {
                redirectCheck = null;
            }
            if (redirectCheck != null) {
                DeviceRevAuthVerifyResponse deviceRevAuthVerifyResponse3 = (DeviceRevAuthVerifyResponse) response.body();
                DeviceRevVerify deviceRevVerify;
                String redirectURL;
                if (deviceRevAuthVerifyResponse3 != null && (deviceRevVerify = deviceRevAuthVerifyResponse3.getDeviceRevVerify()) != null) {
                    redirectURL = deviceRevVerify.getRedirectURL();
                } else {
                    redirectURL = null;
                }
                // onSuccess runs before analytics and navigation, and analytics exceptions are
                // caught so that the redirect still opens.
                resultCallback.onSuccess();
                try {
                    AnalyticsEventLogger.trackEventAndGroup("REVERSE_SIGN_IN_VERIFICATION_COMPLETED-REVERSE_SIGN_IN", null);
                    AnalyticsLogger.INSTANCE.logEventProtocol("REVERSE_SIGN_IN_VERIFICATION_COMPLETED-REVERSE_SIGN_IN");
                } catch (Exception e) {
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger analytics = AnalyticsLogger.INSTANCE;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(analytics, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                // The redirect URL read again from the same body becomes the intent data for
                // HandleRedirectionActivity.
                Intent intent = new Intent(activity, HandleRedirectionActivity.class);
                intent.setData(Uri.parse(redirectURL));
                activity.startActivity(intent);
                return;
            }
        }
        ErrorResponse deviceRevAuthVerifyResponse4 = (DeviceRevAuthVerifyResponse) response.body();
        List errors;
        LannoVoError errorDetail;
        String code;
        // The code is taken only from the first error entry; a missing body, list or entry gives
        // null, so no retry happens.
        if (deviceRevAuthVerifyResponse4 != null && (errors = deviceRevAuthVerifyResponse4.getErrors()) != null && (errorDetail = (LannoVoError) CollectionsKt.firstOrNull(errors)) != null) {
            code = errorDetail.getCode();
        } else {
            code = null;
        }
        // D102 means the verification is still pending. It is retried with no failure callback,
        // and once the attempts run out it is reported as a failure below.
        if ("D102".equals(code)) {
            // Verify again after 4 seconds while fewer than 11 attempts were made.
            if (this.attempt < 11) {
                // The Handler uses the activity's main looper, so verifyOtp runs on the main
                // thread. The task adds one to this callback's attempt: with attempt 10 a retry is
                // posted with 11, while a callback holding 11 falls through to failure.
                new Handler(activity.getMainLooper()).postDelayed(new RetryVerifyTask(this.attempt, resultCallback, (TpaManager) this.presenter, activity, this.accountId, this.clientId, this.token, (HashMap) this.params), 4000L);
                return;
            }
        }
        // The failure text prefers the body's localized message and falls back to a string
        // resource when that message is null or empty, so a body whose message is "" still gets
        // the resource text.
        if (deviceRevAuthVerifyResponse != null) {
            str = deviceRevAuthVerifyResponse.getLocalizedMessage();
        }
        if (str == null || str.length() == 0) {
            str = activity.getString(2131951797);
        }
        resultCallback.onFailure(str);
    }

    @Override
    public final void onResultMap(HashMap hashMap) {
        Call updatePushStatus;
        // One millisecond timestamp serves as the nonce both in the signed headers and in the
        // request's nonce entry, so the two values match.
        String valueOf = String.valueOf(System.currentTimeMillis());
        String str2 = this.accountId;
        ZohoUser findUserByZuid = LannoVoDbHelper.findUserByZuid(str2);
        // Nothing is sent when no stored user matches accountId or when that user has no encrypted
        // device token.
        if (findUserByZuid != null) {
            AccountSessionHelper.putAuthHeaders(valueOf, hashMap, findUserByZuid);
            AccountsApi accountsApi = (AccountsApi) ApiClientFactory.create(str2, null, hashMap).create(AccountsApi.class);
            String str = findUserByZuid.getEncryptedDeviceToken();
            if (str != null) {
                IamNotification iamNotification = (IamNotification) this.activity;
                String label = iamNotification.getLabel();
                FolderContentAdapter folderContentAdapter = (FolderContentAdapter) this.onResult;
                String str4 = this.token;
                String str3 = this.clientId;
                Context context = (Context) this.presenter;
                // A non-empty notification label selects the third-party path, which sends a TOTP;
                // otherwise the plain status body is sent.
                if (label != null && label.length() != 0) {
                    String tpaAppId = iamNotification.getTpaAppId();
                    String label2 = iamNotification.getLabel();
                    String appName = iamNotification.getAppName();
                    if (appName == null) {
                        // The empty string keeps the app name given to the secret lookup non-null.
                        appName = "";
                    }
                    TPASecrets tPASecrets;
                    // When the notification has a tpaAppId it is tried first, with a fallback to
                    // the lookup by account, label and app name.
                    if (tpaAppId == null) {
                        tPASecrets = LannoVoDbHelper.findTpaSecretByIds(str2, label2, appName);
                    } else {
                        tPASecrets = LannoVoDBHandler.INSTANCE.getTPASecret(tpaAppId);
                        if (tPASecrets == null) {
                            tPASecrets = LannoVoDbHelper.findTpaSecretByIds(str2, label2, appName);
                        }
                    }
                    if (tPASecrets == null) {
                        context.getString(2131952784);
                        // Without a secret no code can be generated, so the method returns without
                        // sending a request.
                        return;
                    }
                    String generated = ViewUtilsKt.generateTotp(new TotpConfig(), tPASecrets);
                    int i = findUserByZuid.getPreferredMode();
                    int action = this.attempt;
                    // Action 2 sends an empty code; any other action removes spaces from the
                    // generated code and trims it, so "123 456" becomes "123456".
                    String otp = action != 2 ? StringsKt.trim(kotlin.text.StringsKt.replace(generated, " ", "", false)).toString() : "";
                    updatePushStatus = accountsApi.updatePushStatus("self", "self", str, MapsKt.hashMapOf(new Pair("device_token", str), new Pair("nonce", valueOf)), new PushVerifyRequestTP(new PushStatusUpdateTP(action, str3, i, str4, otp)));
                } else {
                    String str5 = (String) this.params;
                    int action = this.attempt;
                    // The plain body carries clientId, the action, a fixed 0, the token and the
                    // params string.
                    updatePushStatus = accountsApi.updatePushStatusWithBody("self", "self", str, MapsKt.hashMapOf(new Pair("device_token", str), new Pair("nonce", valueOf)), new PushVerifyRequest(new PushStatusUpdate(str3, action, 0, str4, str5)));
                }
                // For either path, the same adapter, context and account id go to the
                // ResponseHandler with tag 13.
                updatePushStatus.enqueue(new ResponseHandler(folderContentAdapter, context, str2, 13));
            }
        }
    }

    /**
     * Arguments come in the same order as in RetryVerifyTask's constructor; the attempt, callback,
     * TpaManager and Activity fill attempt, onResult, presenter and activity.
     */
    public ReverseSignInCallback2(int i, ResultCallback resultCallback, TpaManager tpaManager, Activity activity, String str, String str2, String str3, HashMap hashMap) {
        this.activity = activity;
        this.onResult = resultCallback;
        this.attempt = i;
        this.presenter = tpaManager;
        this.accountId = str;
        this.clientId = str2;
        this.token = str3;
        this.params = hashMap;
    }
}
