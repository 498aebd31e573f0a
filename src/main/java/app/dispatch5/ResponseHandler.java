package app.dispatch5;

import app.core.DialogController;

import kotlin.jvm.internal.Ref.IntRef;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;

import android.app.AlertDialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.util.VaultHelper;

import app.security.ChallengeDialogHandler;

import app.callbacks2.MessageListener;
import app.callbacks2.TaskListener;
import app.callbacks2.MapResultListener;
import app.callbacks2.ResponseCallback;
import app.callbacks2.TextResultListener;
import android.app.Activity;
import com.zoho.accounts.lannovo.v2.listener.SessionResponseListener;
import com.zoho.accounts.lannovo.v2.model.Session;
import com.zoho.accounts.lannovo.v2.network.ApiClient;
import com.zoho.accounts.lannovo.v2.network.ApiInterface;
import com.zoho.accounts.lannovo.v2.utils.CloseParticularWebSessionResponseCallback;
import com.zoho.accounts.lannovo.v2.utils.MyZohoUtil;
import java.util.HashMap;

import com.zoho.accounts.lannovo.v2.model.LoginTokenResponse;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import account.ErrorResponse;
import account.RestrictSigninResponse;
import account.TPAResponse;

import com.zoho.accounts.lannovo.v2.scoreapp.ActionListener;
import app.notification.ViewUtilsKt;
import app.dialogs.AutoDismissDialogFragment;
import app.migration.MigrationFragment;
import app.migration.SecretSyncCoroutine;
import app.oauth.ActivityCallback;
import app.prefs.PrefsHelper;
import app.secret.TpaSecretHelper;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.login.LoginHelper;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.BaseNCodec;
import app.resources.VariantHolder;
import kotlin.text.Charsets;
import app.sync.SvgDecoder;
import app.session2.SessionHandler;
import kotlin.jvm.functions.Function0;
import app.dispatch.ClickLambda;
import vaultsync.VaultCallback;
import app.lannovo.ui.ImportDialogs;
import host.ActivityHost;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseHandler implements MessageListener, Callback, ActionListener, TaskListener, MapResultListener {
    public final int kind;
    public Object tertiary;
    public Object primary;
    public Object secondary;

    public ResponseHandler(Object obj, Object obj2, Object obj3, int mode) {
        this.kind = mode;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Kind 5: the TOTP groups fetch of the TPA sync; the host shows messages, zuid names the user
     * and the handler gets the secrets or the error text.
     */
    public ResponseHandler(ActivityHost host, String zuid, ChallengeDialogHandler callback) {
        this(host, zuid, callback, 5);
    }

    public ResponseHandler(int mode) {
        this.kind = mode;
        if (mode == 11) {
            return;
        }
        this.tertiary = new ImportDialogs(4);
    }

    public ResponseHandler(VaultHelper vaultHelper) {
        this.kind = 10;
        this.primary = vaultHelper;
        this.secondary = new AtomicBoolean(false);
        this.tertiary = new VaultCallback(this);
    }

    /**
     * The signed headers of the current user are ready. Kind 5 (the sessions screen's close, after
     * the biometric check): the session (primary) is closed on the accounts server with the one
     * close call the v2 Session carries what it needs for, the web-session close by its id, as
     * NetworkUtilCloseParticularWebSessionClosure does for a web session; the activity (secondary)
     * maps the reply and the listener (tertiary) gets the success text or the failure. Kind 6 (the
     * launch-sync refresh of ZohoAuthFragment): the user's headers could be built, so the refreshed
     * user (primary) is handed to the callback (tertiary).
     */
    @Override
    public final void onResultMap(HashMap resultMap) {
        if (this.kind == 5) {
            Session session = (Session) this.primary;
            Activity activity = (Activity) this.secondary;
            final TextResultListener listener = (TextResultListener) this.tertiary;
            HashMap<String, String> headers = (HashMap<String, String>) resultMap;
            String ts = String.valueOf(System.currentTimeMillis());
            new MyZohoUtil().signatureHeader(ts, headers);
            ApiInterface apiInterface = ApiClient.getClient(headers).create(ApiInterface.class);
            String ticket = session.getId() != null ? session.getId() : "";
            apiInterface.closeParticularWebSession("self", "self", ticket, new MyZohoUtil().getQueryMap(ts))
                    .enqueue(new CloseParticularWebSessionResponseCallback(activity, new SessionResponseListener() {
                        @Override
                        public void onSuccess(String message) {
                            listener.onToken(message);
                        }

                        @Override
                        public void onFailure(String message) {
                            listener.onFailure(message);
                        }
                    }));
            return;
        }
        ((ResponseCallback) this.tertiary).onSuccess();
    }

    /**
     * The headers could not be built (no network, no token): the listener (kind 5) or the
     * callback (kind 6) gets the message.
     */
    @Override
    public final void onError(String message) {
        if (this.kind == 5) {
            ((TextResultListener) this.tertiary).onFailure(message);
            return;
        }
        ((ResponseCallback) this.tertiary).onFailure(message);
    }

    public final Uri getTargetUri() {
        return (Uri) this.primary;
    }

    public final void reset() {
    }

    @Override
    public final void cancel() {
        LandingPageActivity landingPageActivity = (LandingPageActivity) this.primary;
        landingPageActivity.refreshAccounts(null, null);
    }

    public final Uri getRedirectUri() {
        return (Uri) this.tertiary;
    }

    @Override
    public final void onResponse2(ZohoUser zohoUser) {
        AccountSessionHelper sessionHelper = (AccountSessionHelper) this.secondary;
        boolean isAccountManagerUser = zohoUser.isAccountManagerUser;
        LandingPageActivity landingPageActivity = (LandingPageActivity) this.primary;
        if (isAccountManagerUser) {
            ClickLambda clickLambda = new ClickLambda(22, landingPageActivity, (Function0) this.tertiary);
            boolean isFragmentLaunch = LandingPageActivity.sessionInitDone;
            DialogController dialogController = new DialogController('\0', 26);
            String string = landingPageActivity.getString(2131951732);
            String string2 = landingPageActivity.getString(2131951731);
            Object[] arr = new Object[1];
            arr[0] = zohoUser.emailId;
            String format = String.format(string2, Arrays.copyOf(arr, 1));
            String string3 = landingPageActivity.getString(2131951730);
            String string4 = landingPageActivity.getString(2131951718);
            SessionHandler dialogListener = new SessionHandler(landingPageActivity, zohoUser, sessionHelper, clickLambda);
            dialogController.showConfirmDialog(landingPageActivity, dialogListener, string, format, string3, string4, false);
            return;
        }
        landingPageActivity.showAccountOptions(zohoUser, sessionHelper);
    }

    public final ClipDescription getDescription() {
        return (ClipDescription) this.secondary;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        throw (T)thrown;
    }

    public final Object peek() {
        return null;
    }

    @Override
    public final void onReset() {
        AutoDismissDialogFragment dialogFragment = (AutoDismissDialogFragment) this.primary;
        FragmentActivity activity = (FragmentActivity) this.secondary;
        AlertDialog hostCheck = (AlertDialog) this.tertiary;
        dialogFragment.dismiss();
        String str2 = activity.getString(2131952992);

        ViewUtilsKt.showToastIfNotBlank(activity, str2);
        if (hostCheck != null) {
            hostCheck.dismiss();
        }

        Intent it = new Intent(activity, LandingPageActivity.class);
        it.putExtra("set_Default", 2);
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(it);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int kind = this.kind;

        if (kind == 6) {
            ZohoAccountSettingPage settingPage = (ZohoAccountSettingPage) this.primary;
            String errorMsg = settingPage.getString(2131951797);

            ActivityCallback activityCallback = (ActivityCallback) this.tertiary;
            activityCallback.onFailure(errorMsg);

            try {
                if (false) {
                    throw (JSONException) null;
                }
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(th, null);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
        }

        AppShortcuts.appendFeedbackLog("Mig:AT Down: Local Down: " + th.getMessage());

        MigrationV2Activity migrationActivity = (MigrationV2Activity) this.secondary;
        String string = migrationActivity.getString(2131951797);
        ActivityCallback callback = (ActivityCallback) this.tertiary;
        callback.onFailure(string);

        try {
            if (false) {
                throw (JSONException) null;
            }
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(th, null);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {

        int kind = this.kind;
        if (kind == 6) {
            ErrorResponse restrictResponse = (RestrictSigninResponse) response.body();
            AccountSessionHelper sessionHelper = new AccountSessionHelper();

            ZohoAccountSettingPage settingPage = (ZohoAccountSettingPage) this.primary;

            boolean isSuccess;
            isSuccess = AccountSessionHelper.checkResponseDefault(sessionHelper, settingPage, "PUT", restrictResponse);
            if (isSuccess) {
                ZohoUser zohoUser = (ZohoUser) this.secondary;
                zohoUser.isRestrictSignIn = !zohoUser.isRestrictSignIn;
                LannoVoDbHelper companion = LannoVoDbHelper.INSTANCE;
                LannoVoDbHelper.updateUser(zohoUser);

                ActivityCallback callback;
                callback = (ActivityCallback) this.tertiary;
                callback.onSuccess();
            } else {

                String str;
                String str2 = null;
                ZohoAccountSettingPage context;
                int i;
                if (restrictResponse != null) {
                    str2 = restrictResponse.getMessage();
                }

                if (str2 != null && str2.length() != 0) {
                    str = str2;
                } else {
                    context = settingPage;
                    i = 2131951797;
                    str = context.getString(i);
                }

                ActivityCallback failureCallback = (ActivityCallback) this.tertiary;
                failureCallback.onFailure(str);
            }
            return;
        }

        AppShortcuts.appendFeedbackLog("Mig:AT Thump");

        LoginTokenResponse accountsResponse = (LoginTokenResponse) response.body();
        String errorCode = accountsResponse != null ? accountsResponse.getError() : null;

        ActivityCallback callback = (ActivityCallback) this.tertiary;
        MigrationV2Activity activity = (MigrationV2Activity) this.secondary;
        LoginHelper helper = (LoginHelper) this.primary;
        String serverDown = "";

        if (accountsResponse != null && (errorCode == null || errorCode.length() == 0)) {
            String valueStr = accountsResponse != null ? accountsResponse.getAccessToken() : null;
            Intrinsics.checkNotNull(valueStr);
            if (valueStr.length() > 0) {
                AppShortcuts.appendFeedbackLog("Mig:AT Thump: Server up");

                Context appContext = LannoVoApplication.appContext;

                PrefsHelper.putPref(PrefsHelper.getPrefs(TpaSecretHelper.getAppContext()), "access_token", accountsResponse.getAccessToken());

                String tokenResponse = System.currentTimeMillis() + "";
                helper.getClass();

                String fcmValue = LoginHelper.getFcmId(activity);

                AccountsApi accountsService = ApiClientFactory.createDefault(AccountSessionHelper.buildFcmAuthHeaders(tokenResponse)).create(AccountsApi.class);

                BaseNCodec aAuthUtils = new Base64();
                Charset charSet = Charsets.UTF_8;
                byte[] bytesFcm = fcmValue.getBytes(charSet);
                String encodedFcm = aAuthUtils.encodeAsString(bytesFcm);
                Intrinsics.checkNotNull(encodedFcm);
                Context variantContext = TpaSecretHelper.getAppContext();

                String fcmId = new VariantHolder(variantContext).getPrefs().getString("fcm_id", "");
                Intrinsics.checkNotNull(fcmId);

                BaseNCodec encryptedFcm = new Base64();

                byte[] bytesToken = fcmId.getBytes(charSet);
                String encryptedStr = encryptedFcm.encodeAsString(bytesToken);

                accountsService.launchSync("self", "self", encodedFcm, MapsKt.hashMapOf(new Pair("device_token", encryptedStr), new Pair("nonce", tokenResponse))).enqueue(new SvgDecoder(activity, callback, helper, 12));
                return;
            }
        }

        String messageVal = null;
        if (accountsResponse != null) {
            messageVal = accountsResponse.getError();
        }
        AppShortcuts.appendFeedbackLog("Mig:AT Down: Server Down: " + messageVal);

        String message = null;
        if (accountsResponse != null) {
            message = accountsResponse.getError();
        }

        boolean shouldLogout = Intrinsics.areEqual(message, IAMErrorCodes.invalid_mobile_code.toString());
        if (shouldLogout) {

            AccountSessionHelper helper2 = new AccountSessionHelper();
            Context appContext = LannoVoApplication.appContext;
            String user = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
            if (user == null) {
                user = serverDown;
            }
            helper2.onUserLogout(activity, user);
            return;
        }

        boolean isInactiveToken = Intrinsics.areEqual(message, IAMErrorCodes.inactive_refreshtoken.toString());
        if (isInactiveToken) {

            String incToken = accountsResponse.getIncToken();
            AppShortcuts.appendFeedbackLog("Mig:AT Down: Server Down: Inc Token");
            if (incToken != null) {
                AppShortcuts.appendFeedbackLog("Mig:AT Down: Server Down: Inc Token Up");
                helper.getClass();

                DialogController dialogController = new DialogController('\u0000', 26);

                String titleText = activity.getString(2131951950);
                String infoText = activity.getString(2131951948);

                String okLabel = activity.getString(2131952614);

                CallbackHolder holder = new CallbackHolder(activity, incToken, helper, callback);
                dialogController.showMessageDialog(activity, titleText, infoText, okLabel, false, holder);
                return;
            } else {
                AppShortcuts.appendFeedbackLog("Mig:AT Down: Server Down: Inc Token Down");
                String messageText = accountsResponse.getError();
                if (messageText == null) messageText = serverDown;
                String iamErrorMessage = AccountSessionHelper.getIamErrorMessage(activity, messageText);
                callback.onFailure(iamErrorMessage);
                return;
            }
        }

        AppShortcuts.appendFeedbackLog("Mig:AT Down: Server Down: Else");

        String errorMsg = serverDown;
        if (accountsResponse != null) {
            String responseError = accountsResponse.getError();
            if (responseError != null) {
                errorMsg = responseError;
            }
        }
        String iamErrorMessage1 = AccountSessionHelper.getIamErrorMessage(activity, errorMsg);
        callback.onFailure(iamErrorMessage1);
    }

    @Override
    public final void onInput(String str) {
        AutoDismissDialogFragment dialogFragment = (AutoDismissDialogFragment) this.primary;
        FragmentActivity activity = (FragmentActivity) this.secondary;
        AlertDialog hostCheck = (AlertDialog) this.tertiary;
        String encodedString = str;
        dialogFragment.dismiss();
        ViewUtilsKt.showToastIfNotBlank(activity, encodedString);
        if (hostCheck != null) {
            hostCheck.dismiss();
        }
    }

    /** ActionListener's success hands on to onReset: the dialogs close and the landing page opens. */
    @Override
    public final void onSuccess() {
        onReset();
    }

    /** ActionListener's failure hands on to onInput: the dialogs close and the message is shown. */
    @Override
    public final void onFailure(String message) {
        onInput(message);
    }
}
