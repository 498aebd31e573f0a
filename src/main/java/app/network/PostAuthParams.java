/*
 * Holds five untyped slots and acts either as the feedback DAO or as one of several sign-in
 * callbacks. The ZennonixDB_Impl constructor builds the DAO: database is the Room database, zuid
 * and userHolder are the adapters that insertFeedback and updateFeedback write through, and
 * resultCallback is a statement that RetryDelay binds to a rowId. The five-argument constructor
 * stores whatever a callback needs. Each callback method casts the slots to the types it expects,
 * so a slot holding another type throws ClassCastException.
 */
package app.network;


import com.zoho.accounts.lannovo.v2.model.response.Passphrase;
import account.GetPassphraseResponse;

import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MaintenanceStatement;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;
import app.auth.flow.AccountSessionHelper;
import com.zoho.accounts.zohoaccounts.LogUtil;
import app.biometric.BaseBiometricActivity;
import app.callbacks2.ActivityResultListener;
import app.callbacks2.LifecycleListener;
import app.callbacks2.MapResultListener;
import app.callbacks2.ResponseCallback;
import app.dialogs.AutoDismissDialogFragment;
import app.login.LoginHelper;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import app.model2.SyncUserDetails;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.oauth.OAuthAction;
import app.secret.TpaSecretHelper;

import com.zoho.accounts.lannovo.v2.model.response.PassphraseSalt;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.core.ZennonixDB_Impl;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import app.auth.flow.AppShortcuts;
import kotlin.jvm.internal.Intrinsics;

// The five slots hold different things depending on the constructor: the feedback DAO's
// database and adapters, a registry's lists, or the values captured by one of the callbacks.
public final class PostAuthParams implements ActivityResultListener, LifecycleListener, MapResultListener {
    public final Object context;
    public final Object database;
    public final Object resultCallback;
    public final Object userHolder;
    public final Object zuid;

    /**
     * Callback-role constructor: values are stored exactly as given, with no null checks, in the
     * order database, context, zuid, userHolder, resultCallback.
     */
    public PostAuthParams(Object database, Object context, Object zuid, Object userHolder, Object resultCallback) {
        this.database = database;
        this.context = context;
        this.zuid = zuid;
        this.userHolder = userHolder;
        this.resultCallback = resultCallback;
    }

    /**
     * Passphrase path: context is the ZohoUser, zuid an optional GetPassphraseResponse, userHolder
     * the PassphraseSalt, resultCallback the String passed to saveLaunchSync, and database the
     * ResponseCallback.
     */
    @Override
    public void onActivityResult2(OAuthAction type, String message, Intent resData) {
        Intrinsics.checkNotNullParameter(type, "type");
        LogUtil.log("CREATE PASSPHRASE => LAUNCH SYNC FAIL");

        ZohoUser user = (ZohoUser) this.context;
        LaunchSync syncData = user.getSyncData();
        // Without sync data nothing is saved, but onSuccess below still runs.
        if (syncData != null) {
            SyncUserDetails syncUserDetails = syncData.getUserDetails();

            GetPassphraseResponse result = (GetPassphraseResponse) this.zuid;
            Passphrase passphrase2;
            String value;
            // Falls back to the user's stored time when the response, its passphrase or that
            // passphrase's time is null; a response with no passphrase, for example, uses
            // user.getPassphraseTime().
            if (result == null || (passphrase2 = result.getPassphrase()) == null || (value = passphrase2.getPassphrase_time()) == null) {
                value = user.getPassphraseTime();
            }
            syncUserDetails.setPassphraseEnabledTime(value);

            syncData.getUserDetails().setEnc_provider(((PassphraseSalt) this.userHolder).getEncProvider());
            syncData.getUserDetails().markHasPassphrase();

            LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
            LannoVoDbHelper.saveLaunchSync(syncData, (String) this.resultCallback);
        }
        ((ResponseCallback) this.database).onSuccess();
    }

    /**
     * Success path of the same listener: it logs and reports success without changing any sync
     * data.
     */
    @Override
    public void onNewIntent2(OAuthAction type, Intent resData) {
        Intrinsics.checkNotNullParameter(type, "type");
        LogUtil.log("CREATE PASSPHRASE => LAUNCH SYNC SUCCESS");
        ((ResponseCallback) this.database).onSuccess();
    }

    /**
     * DAO role. The write goes through the adapter in zuid; the transaction is marked successful
     * only if handle() returns, and it always ends.
     */
    public void insertFeedback(FeedbackData feedback) {
        ZennonixDB_Impl db = (ZennonixDB_Impl) this.database;
        // Unlike AttachmentDao's writes, these use Room's suspending-transaction assertion rather
        // than the main-thread check.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((MultiTableDeleteUpdateAdapter) this.zuid).handle(feedback);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Same transaction shape as insertFeedback, through the userHolder adapter;
     * UpdateFeedbackCoroutine and ReUpdateFeedbackCoroutine both end up here.
     */
    public void updateFeedback(FeedbackData feedback) {
        ZennonixDB_Impl db = (ZennonixDB_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((MultiTableDeleteUpdateAdapter) this.userHolder).handle(feedback);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Header failure: database is the ActivityResultListener. A null message is logged as the text
     * null but forwarded as an empty string, and no Intent is passed.
     */
    @Override
    public void onError(String message) {
        AppShortcuts.appendFeedbackLog("LoginHelper => launchSync => headerFailure => " + message);
        ActivityResultListener activityResultListener = (ActivityResultListener) this.database;
        String msg = message == null ? "" : message;
        activityResultListener.onActivityResult2(OAuthAction.LAUNCH_SYNC, msg, null);
    }

    /**
     * Header success: context is the current account's zuid, zuid the user to sync, userHolder the
     * LoginHelper, database the listener and resultCallback the Context.
     */
    @Override
    public void onResultMap(HashMap headers) {
        String currentAccountZuid = (String) this.context;
        LogUtil.log("LoginHelper => launchSync => headerSuccess=");

        // The current account's zuid and the received map go to addCurrentUserAuthHeaders before
        // the same map is passed on to signInSync.
        AccountSessionHelper.addCurrentUserAuthHeaders(currentAccountZuid, headers);

        String syncValue = (String) this.zuid;
        Intrinsics.checkNotNullParameter(syncValue, "zuid");

        LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
        ZohoUser zohoUser = LannoVoDbHelper.findUserByZuid(syncValue);
        // If no stored user has that zuid the method returns quietly, so neither the listener nor
        // signInSync is told.
        if (zohoUser == null) {
            return;
        }

        LoginHelper loginHelper = (LoginHelper) this.userHolder;
        loginHelper.zohoUser = zohoUser;

        ActivityResultListener activityResultListener = (ActivityResultListener) this.database;
        Context context = (Context) this.resultCallback;

        loginHelper.signInSync(context, activityResultListener, false, currentAccountZuid, headers, zohoUser, null, null);
    }

    /**
     * Stop reports failure: context must be a BaseBiometricActivity for the localized common_error
     * text, which goes to the ResponseCallback in resultCallback.
     */
    @Override
    public void onStop() {
        BaseBiometricActivity activity = (BaseBiometricActivity) this.context;
        String string = activity.getString(R.string.common_error);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ((ResponseCallback) this.resultCallback).onFailure(string);
    }

    /**
     * Pause shows the dialog held in database with an empty tag, then loads data into it for the
     * ZohoUser in userHolder.
     */
    @Override
    public void onPause() {
        final BaseBiometricActivity baseBiometricActivity = (BaseBiometricActivity) this.context;
        final FragmentManager supportFragmentManager = baseBiometricActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");

        final AutoDismissDialogFragment dialogFragment = (AutoDismissDialogFragment) this.database;
        dialogFragment.show(supportFragmentManager, "");

        final ResponseCallback responseCallback = (ResponseCallback) this.resultCallback;
        ((TpaSecretHelper) this.zuid).getClass();
        // The getClass call on zuid above throws NullPointerException when that slot is null,
        // before this class-qualified loadIntoDialog call.
        TpaSecretHelper.loadIntoDialog(baseBiometricActivity, (ZohoUser) this.userHolder, responseCallback, dialogFragment);
    }

    /**
     * DAO-role constructor: the adapters are built once here and reused by every insertFeedback
     * and updateFeedback call on this instance.
     */
    public PostAuthParams(ZennonixDB_Impl database) {
        this.database = database;
        this.context = new EntityInsertAdapter(database, 4);
        this.zuid = new MultiTableDeleteUpdateAdapter(database, 5);
        this.userHolder = new MultiTableDeleteUpdateAdapter(database, 6);
        this.resultCallback = new MaintenanceStatement(database, 11);
    }
}
