/*
 * Sends the user's answer to a sign-in push notification once a map of request headers arrives
 * through onResultMap. It finds the stored user by zuid, signs the headers with a fresh nonce, and
 * reads the notification JSON from the host activity's intent. A notification with no label
 * produces a plain status update. A labelled one produces an update that carries a TOTP code built
 * from a locally stored third-party secret. Both requests are queued with a TaskAdapter that
 * reports to the same SignInResultHandler, and failures to obtain headers go to the crash reporter
 * and then to that handler.
 */
package app.login;


import app.auth.flow.SignInResultHandler;
import app.auth.flow.AccountSessionHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDBHandler;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import app.security.TaskAdapter;

import app.callbacks2.MapResultListener;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.model2.IamNotification;

import com.zoho.accounts.lannovo.v2.model.request.PushStatusUpdate;
import com.zoho.accounts.lannovo.v2.model.request.PushStatusUpdateTP;
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequest;
import com.zoho.accounts.lannovo.v2.model.request.PushVerifyRequestTP;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import host.ActivityHost;

import app.db.query.Strings;

import app.notification.ViewUtilsKt;

import totp.TotpConfig;

import java.util.HashMap;

import org.json.JSONException;

import retrofit2.Call;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

public final class NotificationApprovalRequest implements MapResultListener {
    public final String zuid;
    public final ActivityHost activity;
    public final SignInResultHandler listener;
    /**
     * Sent unchanged in both request kinds; in the labelled branch the value 2 also makes the
     * request carry an empty code instead of a TOTP.
     */
    public final int action;
    public final String clientName;
    public final String appVersion;
    public final int timeout;
    public final String deviceId;

    public NotificationApprovalRequest(String zuid, ActivityHost activity, SignInResultHandler listener, int action, String clientName, String appVersion, int timeout, String deviceId, LoginHelper loginHelper) {
        this.zuid = zuid;
        this.activity = activity;
        this.listener = listener;
        this.action = action;
        this.clientName = clientName;
        this.appVersion = appVersion;
        this.timeout = timeout;
        this.deviceId = deviceId;
    }

    @Override
    public final void onError(String error) {
        // The zuid is appended so the non-fatal report identifies the account; the handler
        // receives only the bare error text.
        Throwable e = new Throwable(String.valueOf(error) + " " + this.zuid);
        try {
            // the reporter may throw JSONException without declaring it
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.a(e, null);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        this.listener.onFailure(error);
    }

    @Override
    public final void onResultMap(HashMap datamap) {
        // One timestamp string serves as the nonce for both the signed headers and the query map,
        // so the two always match.
        String nonce = String.valueOf(System.currentTimeMillis());

        ZohoUser user = LannoVoDbHelper.findUserByZuid(this.zuid);
        // If there is no stored user or no encrypted device token, the method returns without
        // queueing a request or calling the handler.
        if (user != null) {
            AccountSessionHelper.putAuthHeaders(nonce, datamap, user);
            AccountsApi service = ApiClientFactory.forUser(this.zuid, null, datamap).create(AccountsApi.class);
            ZohoUser userByZuid = LannoVoDbHelper.findUserByZuid(this.zuid);
            if (userByZuid != null) {
                String encryptedDeviceToken = userByZuid.getEncryptedDeviceToken();
                if (encryptedDeviceToken != null) {
                    ActivityHost activity = this.activity;
                    String data = activity.getIntent().getStringExtra("notification");
                    Gson gson = new Gson();
                    // Gson returns null for a missing extra, so notification can be null here and
                    // the label test below treats that like an empty label.
                    IamNotification notification = (IamNotification) gson.fromJson(data, TypeToken.get(IamNotification.class));
                    String str = notification != null ? notification.getLabel() : null;

                    SignInResultHandler listener = this.listener;
                    // A missing or empty label selects the plain update; any non-empty label
                    // selects the third-party code path below.
                    if (str == null || str.length() == 0) {
                        PushStatusUpdate pushStatusUpdate = new PushStatusUpdate(this.clientName, this.action, this.timeout, this.appVersion, this.deviceId);
                        PushVerifyRequest pushVerifyRequest = new PushVerifyRequest(pushStatusUpdate);

                        Call responseBodyCall = service.updatePushStatusWithBody("self", "self", encryptedDeviceToken, MapsKt.hashMapOf(new Pair("device_token", encryptedDeviceToken), new Pair("nonce", nonce)), pushVerifyRequest);
                        responseBodyCall.enqueue(new TaskAdapter(activity, listener, this.zuid, 13));
                    } else {
                        String secretByIds = notification.getTpaAppId();
                        String notifZuid = notification.getZuid();
                        String email = notification.getLabel();
                        String appName = notification.getAppName();

                        // With an app id, the secret is looked up by that id first and falls back
                        // to the zuid, label and app name lookup; without an id only the fallback
                        // is tried.
                        TPASecrets tpaSecret = null;
                        if (secretByIds == null) {
                            tpaSecret = LannoVoDbHelper.findTpaSecretByIds(notifZuid, email, appName);
                        } else {
                            tpaSecret = LannoVoDBHandler.INSTANCE.getTPASecret(secretByIds);
                            if (tpaSecret == null) {
                                tpaSecret = LannoVoDbHelper.findTpaSecretByIds(notifZuid, email, appName);
                            }
                        }
                        // No secret means no code can be made, so the handler gets a localized
                        // message and nothing is sent.
                        if (tpaSecret == null) {
                            String string = activity.getString(R.string.no_digira_code_for_this_account_login_in_trial_code);
                            listener.onFailure(string);
                            return;
                        }
                        String code = ViewUtilsKt.generateTotp(new TotpConfig(), tpaSecret);
                        int mode = user.getPreferredMode();
                        // Spaces are removed and the result trimmed, so a formatted code like "123
                        // 456" is sent as "123456"; when action is 2 an empty string is sent
                        // instead.
                        String spaceRemovedPin = action != 2 ? Strings.trim(StringsKt.replace(code, " ", "", false)).toString() : "";
                        PushStatusUpdateTP pushStatusUpdate2 = new PushStatusUpdateTP(this.clientName, action, mode, appVersion, spaceRemovedPin);
                        PushVerifyRequestTP pushVerifyRequestTP = new PushVerifyRequestTP(pushStatusUpdate2);

                        // Carries the same device token and nonce query values as the plain
                        // branch, and both outcomes go through the same adapter.
                        Call responseBodyCall = service.updatePushStatus("self", "self", encryptedDeviceToken, MapsKt.hashMapOf(new Pair("device_token", encryptedDeviceToken), new Pair("nonce", nonce)), pushVerifyRequestTP);
                        responseBodyCall.enqueue(new TaskAdapter(activity, listener, this.zuid, 13));
                    }
                }
            }
        }
    }
}
