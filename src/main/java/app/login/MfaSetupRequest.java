/*
 * Once a header map is ready, sends the request that changes the device's MFA settings to the
 * values held in its fields, and forwards errors to a message listener. onResultMap adds auth
 * headers, builds an AccountsApi client on the user's base URL and enqueues changeDeviceMode with
 * an MfaSetupCallback that handles the reply. onError only forwards its message.
 */
package app.login;

import app.auth.flow.AccountSessionHelper;

import app.callbacks2.MapResultListener;
import app.callbacks2.MessageListener;
import app.model2.SetupMfaRequest;
import app.model2.SetupModeUpdate;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;


import android.app.Activity;


import java.util.HashMap;

import retrofit2.Call;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MfaSetupRequest implements MapResultListener {

    public final int preferredMode;
    public final Activity activity;
    public final int mfaFlag;
    public final boolean biometricEnabled;
    public final int mode;
    public final MessageListener errorView;
    public final ZohoUser zohoUser;
    public final LoginHelper helper;

    public MfaSetupRequest(LoginHelper loginHelper, ZohoUser zohoUser, int mode, int mfaFlag, int preferredMode, boolean biometricEnabled, Activity activity, MessageListener messageListener) {
        this.helper = loginHelper;
        this.zohoUser = zohoUser;
        this.mode = mode;
        this.mfaFlag = mfaFlag;
        this.preferredMode = preferredMode;
        this.biometricEnabled = biometricEnabled;
        this.activity = activity;
        this.errorView = messageListener;
    }

    @Override
    public final void onError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.errorView.onInput(message);
    }

    @Override
    public final void onResultMap(HashMap hashMap) {
        this.helper.getClass();
        ZohoUser zohoUser = this.zohoUser;
        Intrinsics.checkNotNullParameter(zohoUser, "zohoUser");
        // A user without a device ID makes the checkNotNull below throw before any request is
        // sent.
        String deviceId = zohoUser.getDeviceId();
        if (deviceId == null) {
            deviceId = null;
        }
        // One timestamp string serves as the nonce in both the auth headers and the map sent with
        // device_token, so the two always agree.
        String nonce = String.valueOf(System.currentTimeMillis());
        SetupMfaRequest request = new SetupMfaRequest(new SetupModeUpdate(this.mode, this.mfaFlag, this.preferredMode, this.biometricEnabled));
        // putAuthHeaders adds to the header map in place, so this has to run before the Retrofit
        // client is built from that map.
        AccountSessionHelper.putAuthHeaders(nonce, hashMap, zohoUser);
        AccountsApi accountsApi = ApiClientFactory.getRetrofit(hashMap, zohoUser.getBaseUrl()).create(AccountsApi.class);
        Intrinsics.checkNotNull(deviceId);
        String deviceToken = zohoUser.getEncryptedDeviceToken();
        // device_token carries the user's encrypted device token, sent with the nonce.
        Call call = accountsApi.changeDeviceMode("self", "self", deviceId, MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", nonce)), request);
        // The call is asynchronous: enqueue returns at once, and the reply is handled later by
        // MfaSetupCallback.
        call.enqueue(new MfaSetupCallback(this.activity, this.zohoUser, this.mode, this.preferredMode, this.mfaFlag, this.helper, this.errorView));
    }
}
