/*
 * Fetches the signed-in user's passkeys and acts on the reply for the passkey screen. onResultMap
 * takes a header map, builds an API client from it, and queues the list request. The request is
 * handled by a new instance of this class with the same activity and mode, whose onResponse
 * processes the reply. With deleteMode off, the list goes to the activity and the loading dialog
 * is dismissed. With it on, the first passkey is taken and a lookup of the current user's data is
 * started to delete it.
 */
package app.settings;

import android.content.Context;
import android.widget.Toast;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.TpaManager;
import app.callbacks2.MapResultListener;
import app.core.IndexedRunnable;
import app.dispatch3.TaskDispatcher;
import app.analytics.AnalyticsEventLogger;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.model2.PasskeyInServer;
import app.model2.PasskeysInServer;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.dialogs.AutoDismissDialogFragment;
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity;
import com.zoho.zennonix.crash.ZennonixNonFatals;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import app.text.TagErrorFormatter;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceListCallback implements Callback, MapResultListener {
    public final PasskeyActivity activity;
    /**
     * When true, a successful reply starts deletion of the first listed passkey instead of
     * displaying the list.
     */
    public final boolean deleteMode;

    public DeviceListCallback(PasskeyActivity passkeyActivity, boolean z) {
        this.activity = passkeyActivity;
        this.deleteMode = z;
    }

    /**
     * Forwards an error message from the header lookup; a null message throws NullPointerException
     * before reaching the activity.
     */
    @Override
    public void onError(String str) {
        Intrinsics.checkNotNull(str);
        int i = PasskeyActivity.DEFAULT_FLAGS;
        this.activity.showErrorAndDismiss(str);
    }

    /**
     * Called when the request produced no reply at all, such as a network failure; the user sees
     * only the generic error string.
     */
    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        call.toString();
        th.toString();
        PasskeyActivity passkeyActivity = this.activity;
        Context applicationContext = passkeyActivity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        String string = applicationContext.getString(2131951797);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        passkeyActivity.showErrorAndDismiss(string);
    }

    @Override
    public void onResponse(Call call, Response response) {
        PasskeysInServer passkeysInServerResponse = (PasskeysInServer) response.body();
        String logText = TagErrorFormatter.format(response.body(), "deviceListResponse");
        int i = PasskeyActivity.DEFAULT_FLAGS;
        PasskeyActivity passkeyActivity = this.activity;
        passkeyActivity.appendLog(logText);
        String.valueOf(response.body());
        // The session helper decides whether the reply counts as success for this activity. Only
        // then is the body used; otherwise the server's own message is shown.
        if (AccountSessionHelper.handleResponseForActivity(new AccountSessionHelper(), passkeyActivity, "POST", passkeysInServerResponse)) {
            if (this.deleteMode) {
                // Stays null if the body itself is null. In that case the network check and
                // analytics still run, but nothing is fetched and no error is shown.
                PasskeyInServer passkeyInServer = null;
                if (passkeysInServerResponse != null) {
                    List passkeys = passkeysInServerResponse.getPasskey();
                    // An empty or missing list shows the generic error, since there is nothing to delete.
                    if (passkeys == null || passkeys.isEmpty()) {
                        passkeyActivity.showErrorAndDismiss(passkeyActivity.getString(2131951797));
                        return;
                    }
                    // Only the first entry is used: with three passkeys listed, indexes 1 and 2
                    // are ignored.
                    passkeyInServer = (PasskeyInServer) passkeys.get(0);
                }
                // The toast only informs the user; the code goes on to attempt the fetch either
                // way.
                if (!new TpaManager().isNetworkAvailable(passkeyActivity)) {
                    Toast.makeText(passkeyActivity, passkeyActivity.getString(2131952537), 0).show();
                }
                try {
                    try {
                        // Analytics runs in its own try, so a logging failure is recorded as
                        // non-fatal and does not stop the deletion.
                        CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                        AnalyticsEventLogger.trackEvent("PASSKEY_DELETE_CLICKED", "PASSKEY", null);
                    } catch (Exception e) {
                        ZennonixNonFatals.INSTANCE.getClass();
                        ZennonixNonFatals.recordNonFatal(e, null);
                    }
                    if (passkeyInServer != null) {
                        try {
                            // Only exceptions thrown while this call starts the lookup reach the
                            // catch below, which shows the generic error.
                            new TpaManager().fetchCurrentUserData(passkeyActivity, new TaskDispatcher(5, passkeyInServer, passkeyActivity));
                        } catch (Exception unused) {
                            Context applicationContext = passkeyActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            String string = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            passkeyActivity.showErrorAndDismiss(string);
                        }
                    }
                } catch (Exception unused2) {
                    Context applicationContext2 = passkeyActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    String string2 = applicationContext2.getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    passkeyActivity.showErrorAndDismiss(string2);
                }
                return;
            }
            // The list is posted to the UI thread, while the dismissal below runs on the calling
            // thread right after posting.
            passkeyActivity.runOnUiThread(new IndexedRunnable(17, passkeysInServerResponse, passkeyActivity));
            AutoDismissDialogFragment autoDismissDialogFragment = passkeyActivity.loadingDialog;
            if (autoDismissDialogFragment != null) {
                autoDismissDialogFragment.dismiss();
            } else {
                // loadingDialog is a late-initialised property; reaching here before it was set
                // throws instead of skipping the dismissal.
                Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                throw null;
            }
        } else {
            Context applicationContext3 = passkeyActivity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
            // A null body or an empty message falls back to the generic error string, so the user
            // never sees a blank error.
            String message = passkeysInServerResponse != null ? passkeysInServerResponse.getMessage() : null;
            if (message == null || message.length() == 0) {
                message = applicationContext3.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            passkeyActivity.showErrorAndDismiss(message);
        }
    }

    /**
     * Runs once request headers are ready. The nonce is the current time in milliseconds as a
     * decimal string, and device_token is sent as null when no user is signed in.
     */
    @Override
    public void onResultMap(HashMap hashMap) {
        String nonce = String.valueOf(System.currentTimeMillis());
        Retrofit retrofit = ApiClientFactory.createDefault(hashMap);
        AccountsApi accountsApi = (AccountsApi) retrofit.create(AccountsApi.class);
        ZohoUser currentUser = AccountSessionHelper.getCurrentUser();
        String str = null;
        if (currentUser != null) {
            str = currentUser.getEncryptedDeviceToken();
        }
        accountsApi.getPasskeys("self", "self", MapsKt.hashMapOf(new Pair("device_token", str), new Pair("nonce", nonce))).enqueue(new DeviceListCallback(this.activity, this.deleteMode));
    }
}
