/*
 * Routes callbacks from several screens (passkeys, recovery numbers, sessions, TPA deletion,
 * passphrase checks and biometric prompts) through one class, where the int kind picked at
 * construction decides how each interface method treats the two untyped slots target and extra.
 * Retrofit replies reach onResponse, which casts the body, lets AccountSessionHelper.checkResponse
 * judge it, and reports success or a message to the receiver held in extra. Network errors reach
 * onFailure, which reports a generic string resource instead. Biometric outcomes and activity
 * results use target as the screen to resume or finish. cancel() ignores kind, and the two resume
 * methods complete a coroutine continuation held in target.
 */
package app.dispatch5;

import com.zoho.accounts.lannovo.v2.model.response.LannoVoError;
import account.ErrorResponse;
import com.zoho.accounts.lannovo.v2.model.response.CommonResponse;
import account.GetRecoveryNumberListResponse;
import com.zoho.accounts.lannovo.v2.model.response.LogoutResponse;
import com.zoho.accounts.lannovo.v2.model.response.RecoveryMobileList;


import app.analytics.AnalyticsEventLogger;

import app.auth2.ZohoAuthFragment;

import com.zoho.accounts.lannovo.v2.utils.fingerprint.BiometricCallback;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.callbacks2.ActivityResultListener;
import app.migration.ConfirmPassphraseCallback;
import app.callbacks2.ResponseCallback;
import app.callbacks2.VoidListener;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.SafeContinuation;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import app.databinding.PreferencesBinding;

import app.dialogs.AutoDismissDialogFragment;

import app.dispatch3.TaskDispatcher;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;

import app.callbacks.MultiTargetListener;

import app.version.VersionHolder;
import recovery.RecoveryMessageListener;

import kotlin.jvm.internal.Intrinsics;

import app.handlers.LambdaFunction;

import app.model2.PasskeyDeleteResponse;
import app.model2.PasskeyInServer;
import com.zoho.accounts.lannovo.v2.model.RecoveryMobile;
import app.model2.RegisteredCredential;
import com.zoho.accounts.lannovo.v2.model.Session;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import app.oauth.OAuthAction;

import app.dispatch5.ResponseHandler;


import app.settings.AccountListBottomSheet;
import app.settings.CredentialStateCoroutine;
import app.settings.TpaDeleteResultCallback;

import kotlin.Pair;
import kotlin.text.Charsets;



import errors.VaultError;



import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.service.VaultLogoutService;
import com.zoho.accounts.lannovo.v2.ui.session.ActiveSessionsActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.PasskeyActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.RecoveryActivity;
import com.zoho.accounts.lannovo.v2.ui.settings.ZohoAccountSettingPage;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.model.OpenVaultDetails;
import com.zoho.sdk.vault.providers.PassphraseError;
import com.zoho.sdk.vault.providers.PassphraseSuccess;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

/** Multi-purpose callback whose behaviour is selected by {@code kind}. */
public class ResumeCallback implements BiometricCallback, Callback, VoidListener, ActivityResultListener {

    /**
     * Chooses the branch in every switch or if of this class; only cancel(), resumeWithException
     * and resumeWithVault never read it. Kinds used: 28 for activity results; 3 and 5 for
     * biometric results, with any other value going to the sign-in branch; 4, 12, 13, 14 and 15
     * for Retrofit replies, with any other value going to the passphrase branch.
     */
    public final int kind;
    /**
     * Object the kind-specific branch acts on, cast at each use: an Activity or screen for most
     * kinds, a message listener for kind 28 activity results, and a SafeContinuation for the
     * resume methods. A type that does not match the kind fails with ClassCastException at the
     * cast.
     */
    public Object target;
    /**
     * Second slot, also cast per kind: usually the listener or callback that receives the outcome,
     * the user or session for biometric kinds, the Activity used as broadcast context for activity
     * results, and the passphrase string passed on by resumeWithVault.
     */
    public Object extra;

    /**
     * Stores the slots in natural order; the four-argument constructor below takes the same values
     * with extra first.
     */
    public ResumeCallback(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    private final void noOp() {}

    @Override
    public void onActivityResult2(OAuthAction oAuthAction, String message, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        // The incoming intent is re-sent as a local broadcast with extra as the context, so extra
        // must be an Activity whenever intent is non-null, even for kind 28.
        if (intent != null) {
            LocalBroadcastManager.getInstance((Activity) this.extra).sendBroadcast(intent);
        }
        // Kind 28 passes the message to the listener in target and keeps the screen open; any
        // other kind treats target as an Activity and finishes it.
        if (this.kind == 28) {
            // The sync after a mode change (MfaSetupCallback) failed: the mode summary shows why.
            ((app.callbacks2.MessageListener) this.target).onInput(message);
            return;
        }
        ((Activity) this.target).finish();
    }

    @Override
    public void onNewIntent2(OAuthAction oAuthAction, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        if (intent != null) {
            LocalBroadcastManager.getInstance((Activity) this.extra).sendBroadcast(intent);
        }
        // Same split as onActivityResult2, except that kind 28 calls onReset instead of passing a
        // message.
        if (this.kind == 28) {
            // The sync after a mode change (MfaSetupCallback) is done: the mode summary moves on.
            ((app.callbacks2.MessageListener) this.target).onReset();
            return;
        }
        ((Activity) this.target).finish();
    }

    @Override
    public void cancel() {
        // Runs the same way for every kind: target must be the AccountSessionHelper and extra the
        // FragmentActivity. getClass() throws NullPointerException early when target is null.
        AccountSessionHelper helper = (AccountSessionHelper) this.target;
        helper.getClass();
        FragmentActivity activity = (FragmentActivity) this.extra;
        Intrinsics.checkNotNullParameter(activity, "activity");
        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
        // With more than one stored user, only the current user is logged out and the app keeps
        // the others; with one or none, the path below the if clears all local user data.
        if (LannoVoDbHelper.getAllZohoUsersSorted().size() > 1) {
            AccountSessionHelper.logoutUser(activity, AccountSessionHelper.getCurrentZuid());
            // After the logout, if no current user remains, the first entry of the freshly re-read
            // sorted list is switched to.
            if (AccountSessionHelper.getCurrentUser() == null) {
                AccountSessionHelper.switchUserIfNeeded((ZohoUser) LannoVoDbHelper.getAllZohoUsersSorted().get(0), activity);
            }
            // The sheet cannot be cancelled, so it closes only through sheetCallback or
            // selectionCallback, both built with code 12 and the same helper and activity.
            AccountListBottomSheet bottomSheet = new AccountListBottomSheet();
            bottomSheet.setCancelable(false);
            bottomSheet.sheetCallback = new TaskDispatcher(12, helper, activity);
            bottomSheet.selectionCallback = new MultiHandler(12, helper, activity);
            bottomSheet.show(activity.getSupportFragmentManager(), "");
            return;
        }
        // Builds the WorkManager input Data from a one-element pair array, keyed "zuid" with the
        // current user's id.
        Pair[] pairs = new Pair[1];
        // The id is read before clearAllUserData runs at the end, so the queued worker receives
        // the id of the user being logged out.
        String zuid = AccountSessionHelper.getCurrentZuid();
        pairs[0] = new Pair("zuid", zuid);
        Data.Builder bundleCreator = new Data.Builder();
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        bundleCreator.put(key, pair.getSecond());
        Data inputData = bundleCreator.build();
        // enqueue only schedules VaultLogoutService; WorkManager runs it later, independent of
        // this activity, while clearAllUserData runs right away.
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(VaultLogoutService.class);
        requestBuilder.setInputData(inputData);
        OneTimeWorkRequest request = requestBuilder.build();
        WorkManager.getInstance(activity).enqueue(request);
        AccountSessionHelper.clearAllUserData(activity);
    }

    @Override
    public void onAuthenticationSuccess() {
        // onAuthenticationSkipped takes identical steps, so skipping the prompt proceeds as if it
        // passed. Kind 3 needs an ActiveSessionsActivity target and a Session extra; kind 5 the
        // account settings page and a user; any other kind the auth fragment and a user.
        switch (this.kind) {
            case 3: {
                Session session = (Session) this.extra;
                int selection = ActiveSessionsActivity.defaultSelection;
                ActiveSessionsActivity activity = (ActiveSessionsActivity) this.target;
                activity.getClass();
                MultiTargetListener listener = new MultiTargetListener(activity, 7);
                // Fetches the current user's data first; ResponseHandler, given the session, the
                // activity and a MultiTargetListener built with code 7, handles the reply under
                // its own code 5.
                new TpaManager().fetchCurrentUserData(activity, new ResponseHandler(session, activity, listener, 5));
                break;
            }
            // Kind 5 reloads the settings of the user held in extra.
            case 5: {
                int value = ZohoAccountSettingPage.defaultValue;
                ((ZohoAccountSettingPage) this.target).fetchSettings((ZohoUser) this.extra);
                break;
            }
            // Every sign-in started from this branch passes true as the second argument.
            default:
                ((ZohoAuthFragment) this.target).signInByType((ZohoUser) this.extra, true);
                break;
        }
    }

    @Override
    public void onAuthenticationSkipped() {
        // Mirrors onAuthenticationSuccess step for step; a change to one method needs the same
        // change here to keep passing and skipping alike.
        switch (this.kind) {
            case 3: {
                Session session = (Session) this.extra;
                int selection = ActiveSessionsActivity.defaultSelection;
                ActiveSessionsActivity activity = (ActiveSessionsActivity) this.target;
                activity.getClass();
                MultiTargetListener listener = new MultiTargetListener(activity, 7);
                new TpaManager().fetchCurrentUserData(activity, new ResponseHandler(session, activity, listener, 5));
                break;
            }
            case 5: {
                int value = ZohoAccountSettingPage.defaultValue;
                ((ZohoAccountSettingPage) this.target).fetchSettings((ZohoUser) this.extra);
                break;
            }
            default:
                ((ZohoAuthFragment) this.target).signInByType((ZohoUser) this.extra, true);
                break;
        }
    }

    @Override
    public void onAuthenticationFailed() {
        // Undoes the UI state left waiting on the prompt: kind 3 closes the loading dialog and
        // kind 5 unchecks the enable switch; other kinds do nothing.
        switch (this.kind) {
            case 3: {
                AutoDismissDialogFragment loadingDialog = ((ActiveSessionsActivity) this.target).loadingDialog;
                // loadingDialog is a late-set property; a failure arriving before it is assigned
                // throws instead of dismissing.
                if (loadingDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingDialog");
                    throw null;
                }
                loadingDialog.dismiss();
                break;
            }
            case 5: {
                PreferencesBinding binding = ((ZohoAccountSettingPage) this.target).binding;
                // Same guard for binding: a failure arriving before the page has set its binding
                // throws.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.enableSwitch.setChecked(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Called by Retrofit when no HTTP reply arrived. Each kind reports one shared string
        // resource to a different receiver; the throwable's own message is never passed to that
        // receiver.
        int currentKind = this.kind;
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "t");
        switch (currentKind) {
            // Kind 4 shows the text on the passkey screen through showErrorAndDismiss.
            case 4: {
                PasskeyActivity passkeyActivity = (PasskeyActivity) this.target;
                Context applicationContext = passkeyActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String string = applicationContext.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                passkeyActivity.showErrorAndDismiss(string);
                break;
            }
            // Kind 12 takes its text from target itself rather than the application context, and
            // reports to the TpaDeleteResultCallback in extra.
            case 12: {
                AppShortcuts.appendFeedbackLog("TPA => delete 'ALL' TPAs => Fail");
                String string = ((FragmentActivity) this.target).getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((TpaDeleteResultCallback) this.extra).onFailure(string);
                break;
            }
            case 13: {
                // The analytics calls sit in their own try, so a logging exception is recorded and
                // swallowed and the failure still reaches the ResponseCallback below.
                try {
                    CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                    AnalyticsEventLogger.trackEventAndGroup("TPA_DELETE_CALL_FAILURE-V3_TPA_PAGE", null);
                    AnalyticsLogger.shared.logEventProtocol("TPA_DELETE_CALL_FAILURE-V3_TPA_PAGE");
                } catch (Exception e) {
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(e, null);
                    AnalyticsLogger logger = AnalyticsLogger.shared;
                    e.printStackTrace();
                    AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                }
                AppShortcuts.appendFeedbackLog("TPA => delete TPAs => Fail");
                Context context = (Activity) this.target;
                Intrinsics.checkNotNullParameter(context, "context");
                String string = context.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((ResponseCallback) this.extra).onFailure(string);
                break;
            }
            // Kind 14 passes true as the second showMessage argument; onResponse passes false
            // there only for a 404 reply.
            case 14: {
                Context applicationContext = ((RecoveryActivity) this.target).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String string = applicationContext.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((RecoveryMessageListener) this.extra).showMessage(string, true);
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(throwable, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Kind 15 and the default branch differ only in the callback type held in extra:
            // ResponseCallback here, ConfirmPassphraseCallback in the default branch.
            case 15: {
                Context applicationContext = ((Activity) this.target).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String string = applicationContext.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((ResponseCallback) this.extra).onFailure(string);
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(throwable, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                Context applicationContext = ((Activity) this.target).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String string = applicationContext.getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((ConfirmPassphraseCallback) this.extra).onFailure(string);
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.a(throwable, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Wraps every branch so any Throwable, including checked ones such as the JSONException
        // that JSONObject.put can throw, leaves through rethrow$ unchanged.
        try {
            // Default of the retry flag handed to showMessage in kind 14; only a 404 status turns
            // it to false.
            boolean retryable = true;
            // Shared by all branches: it stays null unless a body supplies a localized message,
            // and a null or empty value falls back to the generic string resource. Example: a null
            // body leaves it null, so the resource text is reported.
            String message = null;
            switch (this.kind) {
                case 4: {
                    // Kind 4 handles a passkey deletion; checkResponse decides from the body
                    // whether it succeeded.
                    ErrorResponse result = (PasskeyDeleteResponse) response.body();
                    AccountSessionHelper helper = new AccountSessionHelper();
                    PasskeyActivity passkeyActivity = (PasskeyActivity) this.target;
                    if (AccountSessionHelper.checkResponse(helper, passkeyActivity, "POST", result)) {
                        int mode = PasskeyActivity.defaultMode;
                        passkeyActivity.showErrorAndDismiss("Passkey Deleted");
                        // Only the first registered credential of the passkey is reported, so its
                        // list must hold at least one entry.
                        PasskeyInServer passkeyInServer = (PasskeyInServer) this.extra;
                        String rpId = passkeyInServer.getRpId().getId();
                        String credentialId = ((RegisteredCredential) passkeyInServer.getRegisteredCredentials().get(0)).getId();
                        Intrinsics.checkNotNullParameter(rpId, "rpId");
                        Intrinsics.checkNotNullParameter(credentialId, "credentialId");
                        // Builds the payload {"rpId": ..., "credentialId": ...} that
                        // CredentialStateCoroutine receives as a string.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("rpId", rpId);
                        byte[] bytes = credentialId.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        // Flag 2 is Base64.NO_WRAP, so no line breaks are added; the replacements
                        // then map + to -, / to _ and drop =. Example: credentialId "a" encodes to
                        // "YQ==" and is sent as "YQ".
                        String encoded = Base64.encodeToString(bytes, 2);
                        Intrinsics.checkNotNullExpressionValue(encoded, "encodeToString(...)");
                        // URL-safe Base64 without padding
                        jsonObject.put("credentialId", StringsKt.replace(StringsKt.replace(StringsKt.replace(encoded, "+", "-", false), "/", "_", false), "=", "", false));
                        String payload = jsonObject.toString();
                        Intrinsics.checkNotNullExpressionValue(payload, "toString(...)");
                        // The credential-state update is launched on the IO dispatcher and
                        // does not hold up the loading indicator being hidden.
                        CoroutineBuilders.launch(CoroutineBuilders.createScope(Dispatchers.getIO()), null, null, new CredentialStateCoroutine(passkeyActivity, payload, null), 3);
                        // The loader is hidden right after the launch, without waiting for the
                        // coroutine to finish.
                        passkeyActivity.showLoading(false);
                        // An analytics exception is recorded and swallowed, so it cannot interrupt
                        // the deletion flow that has already completed.
                        try {
                            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                            AnalyticsEventLogger.trackEvent("PASSKEY_DELETED", "PASSKEY", null);
                        } catch (Exception e) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e, null);
                        }
                    } else {
                        // For a rejected reply the body's message is preferred, and the generic
                        // resource is used when it is missing or empty.
                        Context applicationContext = passkeyActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (result != null) {
                            message = result.getLocalizedMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        passkeyActivity.showErrorAndDismiss(message);
                    }
                    return;
                }
                case 12: {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");
                    // This log line is written as soon as any reply arrives, before checkResponse
                    // decides, so it also appears for replies judged as failures.
                    AppShortcuts.appendFeedbackLog("TPA => delete 'ALL' TPAs => Success");
                    ErrorResponse result = (ErrorResponse) response.body();
                    AccountSessionHelper helper = new AccountSessionHelper();
                    FragmentActivity activity = (FragmentActivity) this.target;
                    // handled true leads to onSuccess with no message; otherwise the body's
                    // message or the generic text goes to onFailure.
                    boolean handled = AccountSessionHelper.checkResponse(helper, activity, "POST", result);
                    TpaDeleteResultCallback callback = (TpaDeleteResultCallback) this.extra;
                    if (handled) {
                        callback.onSuccess();
                    } else {
                        if (result != null) {
                            message = result.getLocalizedMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = activity.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        callback.onFailure(message);
                    }
                    return;
                }
                // Kind 13 records a success or failure analytics event and feedback log line, then
                // calls the ResponseCallback in extra.
                case 13: {
                    ErrorResponse result = (ErrorResponse) response.body();
                    AccountSessionHelper helper = new AccountSessionHelper();
                    Activity activity = (Activity) this.target;
                    boolean handled = AccountSessionHelper.checkResponse(helper, activity, "POST", result);
                    ResponseCallback callback = (ResponseCallback) this.extra;
                    if (handled) {
                        try {
                            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                            AnalyticsEventLogger.trackEventAndGroup("TPA_DELETE_CALL_SUCCESS-V3_TPA_PAGE", null);
                            AnalyticsLogger.shared.logEventProtocol("TPA_DELETE_CALL_SUCCESS-V3_TPA_PAGE");
                        } catch (Exception e) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e, null);
                            AnalyticsLogger logger = AnalyticsLogger.shared;
                            e.printStackTrace();
                            AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                        }
                        AppShortcuts.appendFeedbackLog("TPA => delete TPAs => Success");
                        callback.onSuccess();
                    } else {
                        // Each analytics block has its own try, so its exceptions never stop the
                        // callback that follows.
                        try {
                            CopyOnWriteArrayList listeners = AnalyticsEventLogger.listeners;
                            AnalyticsEventLogger.trackEventAndGroup("TPA_DELETE_CALL_FAILURE-V3_TPA_PAGE", null);
                            AnalyticsLogger.shared.logEventProtocol("TPA_DELETE_CALL_FAILURE-V3_TPA_PAGE");
                        } catch (Exception e) {
                            ZennonixNonFatals.INSTANCE.getClass();
                            ZennonixNonFatals.a(e, null);
                            AnalyticsLogger logger = AnalyticsLogger.shared;
                            e.printStackTrace();
                            AnalyticsLogger.sendEvent$default(logger, null, null, "kotlin.Unit", e.getMessage(), 3);
                        }
                        AppShortcuts.appendFeedbackLog("TPA => delete TPAs => fail");
                        Intrinsics.checkNotNullParameter(activity, "context");
                        if (result != null) {
                            message = result.getLocalizedMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = activity.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        callback.onFailure(message);
                    }
                    return;
                }
                // Kind 14 fetches recovery numbers with GET. A reply that checkResponse accepts is
                // assumed to carry a body; checkNotNull throws if it does not.
                case 14: {
                    GetRecoveryNumberListResponse result = (GetRecoveryNumberListResponse) response.body();
                    AccountSessionHelper helper = new AccountSessionHelper();
                    RecoveryActivity recoveryActivity = (RecoveryActivity) this.target;
                    boolean handled = AccountSessionHelper.checkResponse(helper, recoveryActivity, "GET", result);
                    RecoveryMessageListener holder = (RecoveryMessageListener) this.extra;
                    if (handled) {
                        Intrinsics.checkNotNull(result);
                        // Only status 200 refreshes the stored numbers; any other status in an
                        // accepted reply is shown as a message instead.
                        if (result.getStatusCode() == 200) {
                            List list = result.getMfaMobileList();
                            Intrinsics.checkNotNullParameter(list, "recoveryNumberList");
                            int mode = RecoveryActivity.defaultMode;
                            RecoveryActivity activity = (RecoveryActivity) this.target;
                            activity.getClass();
                            AppDatabase database = LannoVoDbHelper.database;
                            Intrinsics.checkNotNull(database);
                            // Clears the table before inserting, so the stored rows follow the
                            // server list; an empty list leaves the table empty.
                            database.recoveryMobilesDao().deleteAll();
                            String zuid = activity.getZohoUser().zuid;
                            if (!list.isEmpty()) {
                                int size = list.size();
                                for (int index = 0; index < size; index++) {
                                    RecoveryMobileList number = (RecoveryMobileList) list.get(index);
                                    String mobile = number.getRecoveryMobile();
                                    String encryptedMobile = number.getEncryptedRecoveryMobile();
                                    Boolean primary = number.isPrimary();
                                    // Each row is tagged with the current user's zuid, read once
                                    // before the loop.
                                    RecoveryMobile recoveryMobile = new RecoveryMobile(mobile, encryptedMobile, primary, zuid);
                                    AppDatabase insertDatabase = LannoVoDbHelper.database;
                                    Intrinsics.checkNotNull(insertDatabase);
                                    insertDatabase.recoveryMobilesDao().insert(recoveryMobile);
                                }
                            }
                            // Reloads the screen from the database only after all inserts are
                            // done.
                            RecoveryActivity.loadMobileNumbers(activity, false);
                        } else {
                            Context applicationContext = recoveryActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            String errorMessage = result.getLocalizedMessage();
                            if (errorMessage == null || errorMessage.length() == 0) {
                                errorMessage = applicationContext.getString(2131951797);
                                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                            }
                            // A 404 status turns the retry flag off; any other status keeps it
                            // true. Example: 500 gives true, 404 gives false.
                            holder.showMessage(errorMessage, result.getStatusCode() == 404 ? false : retryable);
                        }
                    } else {
                        // A reply that checkResponse rejects always allows a retry.
                        Context applicationContext = recoveryActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (result != null) {
                            message = result.getLocalizedMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        holder.showMessage(message, true);
                    }
                    return;
                }
                // Kind 15 is a DELETE logout; an accepted reply counts as success only with status
                // 204, so a 200 still reaches onFailure.
                case 15: {
                    CommonResponse result = (LogoutResponse) response.body();
                    AccountSessionHelper helper = new AccountSessionHelper();
                    Activity activity = (Activity) this.target;
                    boolean handled = AccountSessionHelper.checkResponse(helper, activity, "DELETE", result);
                    ResponseCallback callback = (ResponseCallback) this.extra;
                    if (handled) {
                        Intrinsics.checkNotNull(result);
                        if (result.getStatusCode() == 204) {
                            callback.onSuccess();
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            String errorMessage = result.getLocalizedMessage();
                            if (errorMessage == null || errorMessage.length() == 0) {
                                errorMessage = applicationContext.getString(2131951797);
                                Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(...)");
                            }
                            callback.onFailure(errorMessage);
                        }
                    } else {
                        Context applicationContext = activity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        if (result != null) {
                            message = result.getLocalizedMessage();
                        }
                        if (message == null || message.length() == 0) {
                            message = applicationContext.getString(2131951797);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        callback.onFailure(message);
                    }
                    return;
                }
                // Any other kind is the passphrase challenge sent with PUT; extra must be a
                // ConfirmPassphraseCallback.
                default: {
                    ErrorResponse result = (ErrorResponse) response.body();
                    AccountSessionHelper helper = new AccountSessionHelper();
                    Activity activity = (Activity) this.target;
                    boolean handled = AccountSessionHelper.checkResponse(helper, activity, "PUT", result);
                    ConfirmPassphraseCallback callback = (ConfirmPassphraseCallback) this.extra;
                    if (handled) {
                        AppShortcuts.appendFeedbackLog("TPA => validate passphrase => Verify challenge => Server success");
                        callback.onSuccess();
                    } else {
                        AppShortcuts.appendFeedbackLog("TPA => validate passphrase => Verify challenge => Server failed");
                        List errors;
                        LannoVoError detail;
                        String errorCode;
                        // Reads the code of the first error only; a null body, null list or empty
                        // list gives null through getOrNull and takes the generic path.
                        if (result != null && (errors = result.getErrors()) != null && (detail = (LannoVoError) CollectionsKt.getOrNull(errors, 0)) != null) {
                            errorCode = detail.getCode();
                        } else {
                            errorCode = null;
                        }
                        // Code "PP101" maps to its own string resource instead of the server's
                        // message.
                        if (Intrinsics.areEqual(errorCode, "PP101")) {
                            String string = activity.getString(2131952096);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            callback.onFailure(string);
                        } else {
                            Context applicationContext = activity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            if (result != null) {
                                message = result.getLocalizedMessage();
                            }
                            if (message == null || message.length() == 0) {
                                message = applicationContext.getString(2131951797);
                                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            }
                            callback.onFailure(message);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable undeclared$) {
            // rethrow$ never returns; the throw lets this catch end the method without a return
            // value.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Completes the continuation in target with a PassphraseError; neither extra nor kind is read.
     * A SafeContinuation accepts a single resume, so only one of this method or resumeWithVault
     * may run, and only once.
     */
    public void resumeWithException(VaultError error, Boolean flag, int code) {
        // Unboxing throws NullPointerException when flag is null.
        boolean booleanValue = flag;
        Intrinsics.checkNotNullParameter(error, "exception");
        PassphraseError passphraseError = new PassphraseError(error, booleanValue, code);
        ((SafeContinuation) this.target).resumeWith(passphraseError);
    }

    /**
     * Completes the continuation in target with a PassphraseSuccess built from extra as a String,
     * the key and the details.
     */
    public void resumeWithVault(String userSecureKey, OpenVaultDetails details) {
        Intrinsics.checkNotNullParameter(userSecureKey, "userSecureKey");
        PassphraseSuccess success = new PassphraseSuccess((String) this.extra, userSecureKey, details);
        ((SafeContinuation) this.target).resumeWith(success);
    }

    /**
     * Same as the three-argument constructor but with extra first; the boolean only tells the two
     * apart and is ignored.
     */
    public ResumeCallback(int kind, Object extra, Object target, boolean swapped) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Leaves target and extra null, so only members that read neither, or fields set afterwards
     * through the public fields, work with this instance.
     */
    public ResumeCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original throwable, checked or not,
        // propagates as is.
        throw (T) thrown;
    }
}
