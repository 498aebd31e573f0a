/*
 * Sends a passkey update once request headers are available. The JSON given at construction
 * becomes a UTF-8 JSON request body, and an API client is built from the header map. The update is
 * then queued with the current user's encrypted device token and a time-based nonce, and an
 * ActivityResponseCallback bound to the same activity handles the reply.
 */
package app.settings;

import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity;

import java.util.HashMap;

import app.callbacks.ActivityResponseCallback;
import app.callbacks2.MapResultListener;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.auth.flow.AccountSessionHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Retrofit;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PasskeyRequestCallback implements MapResultListener {
    public final PasskeyActivity activity;
    public final JSONObject json;

    public PasskeyRequestCallback(JSONObject json, PasskeyActivity passkeyActivity) {
        this.json = json;
        this.activity = passkeyActivity;
    }

    /**
     * Header lookup errors go straight to the activity; a null message throws NullPointerException
     * first.
     */
    @Override
    public final void onError(String str) {
        Intrinsics.checkNotNull(str);
        int i = PasskeyActivity.DEFAULT_FLAGS;
        this.activity.showErrorAndDismiss(str);
    }

    @Override
    public final void onResultMap(HashMap hashMap) {
        String nonce = String.valueOf(System.currentTimeMillis());
        RequestBody.Companion companion = RequestBody.Companion;
        // The JSON is serialised here, when the headers arrive, so edits made to the object before
        // this point are included in the body.
        String jSONObject = this.json.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
        RequestBody body = companion.create(jSONObject, MediaType.Companion.parse("application/json; charset=utf-8"));
        Retrofit retrofit = ApiClientFactory.createDefault(hashMap);
        AccountsApi accountsApi = (AccountsApi) retrofit.create(AccountsApi.class);
        ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
        // Stays null when no user is signed in, and is then sent as a null device_token.
        String str = null;
        if (currentUser != null) {
            str = currentUser.getEncryptedDeviceToken();
        }
        accountsApi.updatePasskey("self", "self", "lannoVoAndroidPasskey", body, MapsKt.hashMapOf(new Pair("device_token", str), new Pair("nonce", nonce))).enqueue(new ActivityResponseCallback(this.activity, 12));
    }
}
