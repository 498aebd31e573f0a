/*
 * Serves as one shared callback object whose three untyped fields mean different things in each
 * role. For vault state, setState, postComment, postReadyToLogin, logoutWithReason and isIdleState
 * read the current state from callback, persist it through instance and publish it through
 * definition. For Retrofit, instance is a boolean function, definition an ActionListener and
 * callback an Activity. onHide removes a user's account and then navigates, and onLoaded turns a
 * push token into a refresh-token request. classId picks the branch only inside onFailure and
 * onHide; the other methods cast the fields without checking it, so the constructor arguments must
 * match the method that will be called.
 */
package app.session2;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.migration.ResultCallback;

import app.auth.CallbackLambda;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import vault.access.CheckAndLogOutVaultState;
import vault.access.LockOutUserVaultState;
import vault.access.LockedVaultState;
import vault.access.LockingInProgressVaultState;
import vault.access.LogOutVaultState;
import vault.access.OpenVaultState;
import vault.access.EmptyVaultState;
import vault.access.VaultState;
import vault.access.LogoutReason;

import app.paywall.RoomQueryHelper;

import app.auth.flow.AppShortcuts;
import app.auth.flow.AccountSessionHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.Task;
import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.UserDao;
import com.zoho.accounts.lannovo.v2.scoreapp.ActionListener;
import com.zoho.accounts.lannovo.v2.scoreapp.OrgScheduleResponse;
import com.zoho.accounts.lannovo.v2.service.VaultLogoutService;
import com.zoho.accounts.lannovo.v2.ui.landing.LandingPageActivity;
import com.zoho.accounts.lannovo.v2.ui.login.MigrationV2Activity;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.preference.VaultInfoPref;

import app.callbacks2.TextListener;
import app.callbacks2.PairListener;

import com.zoho.accounts.lannovo.v2.model.ZohoUser;


import app.dispatch.ClickLambda;

import app.dispatch5.ResponseHandler;

import app.oauth.ActivityCallback;

import app.login.AccountsApi;
import app.login.ApiClientFactory;
import app.login.LoginHelper;

import app.secret.TpaSecretHelper;
import app.resources.VariantHolder;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleObserver;

import app.landing.LandingAction;


import java.net.URLEncoder;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;


import kotlin.Pair;


import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SessionHandler implements PairListener, Callback, LifecycleObserver, TextListener {
    /**
     * Selects the branch in onFailure and onHide; the other methods ignore it. The
     * LandingPageActivity constructor fixes it at 16.
     */
    public int classId;
    /**
     * Depends on role: a VaultInfoPref for setState, a boolean Function1 for the Retrofit
     * callbacks, an AccountSessionHelper or LandingPageActivity for onHide, and a
     * MigrationV2Activity for onLoaded and onFailed.
     */
    public Object instance;
    /**
     * Depends on role: a MutableStateFlow of VaultState for setState, an ActionListener for the
     * Retrofit callbacks, a ZohoUser for onHide, and a LoginHelper for onLoaded.
     */
    public Object definition;
    /**
     * Depends on role: a StateFlow read by setState, postReadyToLogin and isIdleState; an Activity
     * used for string lookup by the Retrofit callbacks; a FragmentActivity or ClickLambda for
     * onHide; and an ActivityCallback for onLoaded and onFailed.
     */
    public Object callback;

    public SessionHandler(Object instance, Object definition, Object callback, int classId) {
        this.classId = classId;
        this.instance = instance;
        this.definition = definition;
        this.callback = callback;
    }

    /**
     * Leaves every field null (role 9).
     */
    public SessionHandler(int i) {
        this.classId = i;
    }

    /**
     * Builds the landing-page role. Because 16 does not match case 5, onHide takes its default
     * branch with this activity, user and login lambda. The accountSessionHelper argument is not
     * stored.
     */
    public SessionHandler(LandingPageActivity landingPageActivity, ZohoUser zohoUser, AccountSessionHelper accountSessionHelper, ClickLambda onLogin) {
        this.classId = 16;
        this.instance = landingPageActivity;
        this.definition = zohoUser;
        this.callback = onLogin;
    }

    private final void noOp() {
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable tr) {
        // With classId 6 the method only checks its arguments. Every other role clears the loading
        // flag by invoking instance with false, records the throwable as a non-fatal and reports a
        // resource string to the ActionListener.
        switch (this.classId) {
            case 6:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(tr, "t");
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(tr, "t");
                ((kotlin.jvm.functions.Function1) this.instance).invoke(Boolean.FALSE);
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    ZennonixNonFatals.INSTANCE.getClass();
                    ZennonixNonFatals.recordNonFatal(tr, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The listener receives this resource text, not the throwable's message.
                String string = ((Activity) this.callback).getString(2131951797);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                ((ActionListener) this.definition).onFailure(string);
                break;
        }
    }

    /**
     * Locks the vault with the given message. The fourth argument is the current time when
     * modifiedAttempt is non-null, otherwise -1. For example, a null attempt yields
     * LockedVaultState(text, now, null, -1).
     */
    public void postComment(CharSequence comment, Integer modifiedAttempt) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        long jCurrentTimeMillis = modifiedAttempt != null ? System.currentTimeMillis() : -1L;
        LockedVaultState lockedVaultState = new LockedVaultState(comment.toString(), System.currentTimeMillis(), modifiedAttempt, jCurrentTimeMillis);
        // Passing false means the locked state is also persisted.
        setState(lockedVaultState, false);
    }

    /**
     * Switches to a "Ready to Login" lock only when the vault is not already locked, locking or
     * open, so an existing lock message or open session is left intact.
     */
    public void postReadyToLogin() {
        VaultState value = (VaultState) ((StateFlow) this.callback).getValue();
        if ((value instanceof LockedVaultState) || (value instanceof LockingInProgressVaultState) || (value instanceof OpenVaultState)) {
            return;
        }
        LockedVaultState lockedVaultState = new LockedVaultState("Ready to Login", System.currentTimeMillis(), null, -1L);
        setState(lockedVaultState, false);
    }

    /**
     * setState drops this state when the current one is already a logout or check-and-logout
     * state.
     */
    public void logoutWithReason(LogoutReason logoutReason, String errorMessage) {
        Intrinsics.checkNotNullParameter(logoutReason, "logoutReason");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        LogOutVaultState logOutVaultState = new LogOutVaultState(logoutReason, errorMessage);
        setState(logOutVaultState, false);
    }

    @Override
    public void onShow() {
        // No role reacts to showing; the switch has no cases.
        switch (this.classId) {
        }
    }

    @Override
    public void onHide() {
        // Removes the stored user in definition from the SDK account list and from local data,
        // shows a toast, and then routes according to how many users remain.
        switch (this.classId) {
            case 5: {
                AccountSessionHelper accountSessionHelper = (AccountSessionHelper) this.instance;
                accountSessionHelper.getClass();
                IAMOAuth2SDK.Companion companion = IAMOAuth2SDK.Companion;
                FragmentActivity activity = (FragmentActivity) this.callback;
                IAMOAuth2SDK orCreateInstance = companion.getOrCreateInstance(activity);
                ZohoUser zohoUser = (ZohoUser) this.definition;
                // When the SDK has no record for this zuid, a UserData is built from the stored
                // zuid, email and display name, so account removal still runs.
                UserData byId = orCreateInstance.getUserById(zohoUser.zuid);
                AccountSessionHelper.removeAccountsForData(activity,
                        byId == null ? new UserData(zohoUser.zuid, zohoUser.emailId, zohoUser.displayName, true, "", "", "", false, "0", false, false)
                        : byId);
                String zuid = zohoUser.zuid;
                Intrinsics.checkNotNullParameter(zuid, "zuid");
                AccountSessionHelper.deleteUserData(zuid);
                Pair[] charSequenceWrapperArr = new Pair[1];
                String zuid2 = zohoUser.zuid;
                Intrinsics.checkNotNullParameter(zuid2, "zuid");
                charSequenceWrapperArr[0] = new Pair("zuid", zuid2);
                // The zuid is handed to VaultLogoutService as input data of a one-time WorkManager
                // job, so the vault logout runs as background work rather than on this call.
                Data.Builder dataBuilder = new Data.Builder();
                Pair pair = charSequenceWrapperArr[0];
                String key = (String) pair.getFirst();
                dataBuilder.put(key, pair.getSecond());
                Data requestParams = dataBuilder.build();
                OneTimeWorkRequest.Builder workRequestBuilder = new OneTimeWorkRequest.Builder(VaultLogoutService.class);
                workRequestBuilder.setInputData(requestParams);
                OneTimeWorkRequest serviceIntent = workRequestBuilder.build();
                WorkManager.getInstance(activity).enqueue(serviceIntent);
                Toast.makeText(activity, activity.getString(2131952008), 0).show();
                LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
                // The count is read after the deletion calls above. More than one stored user
                // opens the onboarding dialog; one or none starts the walkthrough.
                if (LannoVoDbHelper.getAllZohoUsersSorted().size() > 1) {
                    accountSessionHelper.showOnboardingDialog(activity);
                } else {
                    AccountSessionHelper.navigateToWalkthrough(activity);
                }
                return;
            }
            default: {
                boolean z = LandingPageActivity.sessionInitDone;
                LandingPageActivity landingPageActivity = (LandingPageActivity) this.instance;
                landingPageActivity.getClass();
                IAMOAuth2SDK orCreateInstance2 = IAMOAuth2SDK.Companion.getOrCreateInstance(landingPageActivity);
                ZohoUser zohoUser2 = (ZohoUser) this.definition;
                UserData byId2 = orCreateInstance2.getUserById(zohoUser2.zuid);
                AccountSessionHelper.removeAccountsForData(landingPageActivity,
                        byId2 == null ? new UserData(zohoUser2.zuid, zohoUser2.emailId, zohoUser2.displayName, true, "", "", "", false, "0", false, false)
                        : byId2);
                String zuid3 = zohoUser2.zuid;
                Intrinsics.checkNotNullParameter(zuid3, "zuid");
                AccountSessionHelper.deleteUserData(zuid3);
                Toast.makeText(landingPageActivity, landingPageActivity.getString(2131952008), 0).show();
                ((ClickLambda) this.callback).invoke();
                LannoVoDbHelper lannoVoDbHelper2 = LannoVoDbHelper.INSTANCE;
                if (LannoVoDbHelper.getAllZohoUsersSorted().size() > 1) {
                    // The picker is shown with LandingAction(9) and false, only when more than one
                    // stored user remains.
                    landingPageActivity.showAccountPicker(new LandingAction(9), false);
                } else {
                    AccountSessionHelper.navigateToWalkthrough(landingPageActivity);
                }
                return;
            }
        }
    }

    /**
     * Publishes a vault state and, unless isInit is true, persists it. A state equal to the
     * current one is ignored; a LockedVaultState with a new message replaces the one before it.
     */
    public void setState(VaultState vaultState, boolean isInit) {
        StateFlow holder = (StateFlow) this.callback;
        // An equal state is dropped before any write, so repeating a state neither touches
        // preferences nor re-emits to collectors.
        if (Intrinsics.areEqual(holder.getValue(), vaultState)) {
            return;
        }
        VaultState current = (VaultState) holder.getValue();
        current.getClass();
        // A logout state never replaces another logout state
        if (!(current instanceof LogOutVaultState) && !(current instanceof CheckAndLogOutVaultState)
                || !(vaultState instanceof LogOutVaultState) && !(vaultState instanceof CheckAndLogOutVaultState)) {
            // The state is persisted before it is published, so flow collectors see a value that
            // is already stored; isInit true skips the write and only publishes.
            if (!isInit) {
                ((VaultInfoPref) this.instance).persist(vaultState);
            }
            // The value is written here but read from callback above. Equality and logout checks
            // see the new value only if callback reflects what this flow holds.
            MutableStateFlow state = (MutableStateFlow) this.definition;
            state.getClass();
            state.setValue(vaultState);
        }
    }

    @Override
    public void onLoaded(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        AppShortcuts.appendFeedbackLog("Mig:FT Thump");
        Context context = (MigrationV2Activity) this.instance;
        SharedPreferences.Editor editorEdit = new VariantHolder(context).getPrefs().edit();
        editorEdit.putString("fcm_id", token);
        editorEdit.apply();
        HashMap map = new HashMap();
        map.put("x_mobileapp_migrated_s2", "true");
        AccountsApi accountsApi = ApiClientFactory.createDefault(map).create(AccountsApi.class);
        HashMap<String, String> map2 = new HashMap<>();
        String clientId = context.getString(2131952163);
        Intrinsics.checkNotNullExpressionValue(clientId, "getString(...)");
        String clientIdEncoded;
        try {
            // If encoding throws, an empty client_id is sent instead of aborting the request.
            clientIdEncoded = URLEncoder.encode(clientId, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(clientIdEncoded, "encode(...)");
        } catch (Exception e) {
            e.printStackTrace();
            clientIdEncoded = "";
        }
        map2.put("client_id", clientIdEncoded);
        map2.put("grant_type", "refresh_token");
        Context applicationContext2 = LannoVoApplication.appContext;
        // The client secret and refresh token come from preferences under the keys cs and
        // refresh_token. With grant_type refresh_token, the OAuth token endpoint exchanges that
        // token for a new access token.
        map2.put("client_secret", TpaSecretHelper.getLannoVoApplication().getStringPref("cs"));
        map2.put("refresh_token", TpaSecretHelper.getLannoVoApplication().getStringPref("refresh_token"));
        // The scope list is one fixed comma-separated string, sent unchanged.
        map2.put("scope",
                "aaaserver.profile.READ,aaaserver.profile.UPDATE,aaaserver.tpsecret.ALL,aaaserver.device.ALL,aaaserver.mfa.UPDATE,aaaserver.signinpreference.UPDATE,aaaserver.recovery.UPDATE,aaaserver.recovery.READ,aaaserver.recovery.DELETE,aaaserver.recovery.CREATE,aaaserver.usersessions.READ,aaaserver.usersessions.DELETE,aaaserver.userbackupcode.UPDATE,aaaserver.userpassword.UPDATE,aaaserver.mfalogout.DELETE,aaaserver.reauth.CREATE,aaaserver.reauth.UPDATE,aaaserver.userprofile.UPDATE,aaaserver.userprofile.READ,zohocontacts.userphoto.READ,zohoprofile.userphoto.READ,zohoprofile.userphoto.UPDATE,aaaserver.mobilerecovery.ALL,aaaserver.passkey.ALL,ZohoProfile.userinfo.READ,profile.userinfo.READ,ZohoARM.oneauthnotification.READ,ZohoARM.oneauthnotification.UPDATE,ZohoARM.yearendwrapped.READ,ZohoARM.armagentmobileapi.CREATE,ZohoVault.user.ALL,ZohoVault.secrets.ALL,ZohoVault.others.ALL,ZohoARM.securityscore.READ");
        AppShortcuts.appendFeedbackLog("Mig:FT Thump");
        // The request is enqueued, so the result arrives later on the handler; this method returns
        // right away.
        Call callRefreshToken = accountsApi.requestToken(map2);
        ActivityCallback onResult = (ActivityCallback) this.callback;
        LoginHelper helper = (LoginHelper) this.definition;
        callRefreshToken.enqueue(new ResponseHandler(helper, context, onResult, 12));
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        // Every role takes the same branch. After clearing the loading flag, a status equal to
        // "success" calls onSuccess and any other status is passed to onFailure. A null body, such
        // as Retrofit returns for a non-2xx reply, sends the resource string instead.
        switch (this.classId) {
            default: {
                OrgScheduleResponse orgScheduleResponse = (OrgScheduleResponse) response.body();
                ((kotlin.jvm.functions.Function1) this.instance).invoke(Boolean.FALSE);
                if (orgScheduleResponse != null) {
                    boolean success = Intrinsics.areEqual(orgScheduleResponse.getStatus(), "success");
                    ActionListener listener = (ActionListener) this.definition;
                    if (success) {
                        listener.onSuccess();
                    } else {
                        listener.onFailure(orgScheduleResponse.getStatus());
                    }
                } else {
                    String string = ((Activity) this.callback).getString(2131951797);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((ActionListener) this.definition).onFailure(string);
                }
                return;
            }
        }
    }

    @Override
    public void onFailed(String errMsg) {
        AppShortcuts.appendFeedbackLog("Mig:FT Down:".concat(errMsg));
        String string = ((MigrationV2Activity) this.instance).getString(2131951858);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ((ActivityCallback) this.callback).onFailure(string);
    }

    private final void ignore() {
    }

    public boolean isIdleState() {
        // Returns false for lock-out, check-and-logout and empty states and true for all others. A
        // null value fails every instanceof test, so it also yields true.
        VaultState value = (VaultState) ((StateFlow) this.callback).getValue();
        if ((value instanceof LockOutUserVaultState) || (value instanceof CheckAndLogOutVaultState) || (value instanceof EmptyVaultState)) {
            return false;
        }
        return true;
    }

}
