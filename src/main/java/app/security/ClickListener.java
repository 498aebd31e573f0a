/*
 * Serves three roles chosen by the constructor, reusing the same six Object fields for different
 * types in each. In the loader role it wraps Room insert and delete adapters in transactions. In
 * the request role it handles the reply to a passphrase POST: on success it stores the passphrase,
 * updates sync data and starts sync, and on failure it sends an error message to the callback. In
 * the binding role it copies a form input's text into a view model's LiveData. Each method casts
 * the fields to its own role's types, so calling it on an instance built for another role throws
 * ClassCastException.
 */
package app.security;

import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;
import app.analytics.AnalyticsEventLogger;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.callbacks2.ResponseCallback;
import app.login.LoginHelper;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import app.model2.SyncUserDetails;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.network.PostAuthParams;
import com.zoho.accounts.lannovo.v2.model.response.PassphraseSalt;
import com.zoho.accounts.lannovo.v2.model.response.Passphrase;
import account.GetPassphraseResponse;

import android.app.Activity;
import android.content.Context;

import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import app.databinding.LoginFormBinding;
import app.databinding.SecretFormBinding;
import app.paywall.TextBindingAdapter;
import app.vault2.SecretEditorViewModel;

public final class ClickListener implements SecretLoader, Callback, InverseBindingListener {
    /**
     * Depending on the constructor these hold a Room database, an Activity, a data binding or a
     * continuation, and the objects that go with it.
     */
    public final Object database;
    public final Object insertDao;
    public final Object deleteDao;
    public final Object updateDao;
    public final Object callback;
    public final Object providerName;
    /** The form input this instance listens to in its binding role (7 or 8); 0 in the other roles. */
    public int kind;

    /**
     * Loader role: fetchItems reads only database and insertDao, and clearItems reads only
     * database and deleteDao.
     */
    public ClickListener(VaultDatabase_Impl vaultDatabase_Impl) {
        this.database = vaultDatabase_Impl;
        new EntityInsertAdapter(vaultDatabase_Impl, 15);
        this.insertDao = new EntityInsertAdapter(vaultDatabase_Impl, 16);
        new MultiTableDeleteUpdateAdapter(vaultDatabase_Impl, 17);
        this.deleteDao = new MultiTableDeleteUpdateAdapter(vaultDatabase_Impl, 18);
        new VaultStatement(vaultDatabase_Impl, 8);
        new VaultStatement(vaultDatabase_Impl, 9);
        new VaultStatement(vaultDatabase_Impl, 10);
        this.updateDao = new VaultStatement(vaultDatabase_Impl, 11);
        this.callback = new VaultStatement(vaultDatabase_Impl, 12);
        this.providerName = new VaultStatement(vaultDatabase_Impl, 3);
        new VaultStatement(vaultDatabase_Impl, 4);
        new VaultStatement(vaultDatabase_Impl, 5);
        new VaultStatement(vaultDatabase_Impl, 6);
        new VaultStatement(vaultDatabase_Impl, 7);
    }

    /**
     * Request role: the arguments are stored in order under the loader-role field names, for
     * example the user in insertDao and the passphrase text in deleteDao, and onResponse casts
     * them back the same way.
     */
    public ClickListener(Activity activity, ZohoUser zohoUser, String passphrase, PassphraseSalt passphraseSalt, ResponseCallback responseCallback, String providerName) {
        this.database = activity;
        this.insertDao = zohoUser;
        this.deleteDao = passphrase;
        this.updateDao = passphraseSalt;
        this.callback = responseCallback;
        this.providerName = providerName;
    }

    @Override
    public java.util.List fetchItems(List list) {
        // Both loader methods run inside one transaction; setTransactionSuccessful commits only when the DAO call
        // returns, and endTransaction in finally always ends it, so a throwing DAO leaves nothing written.
        androidx.room.RoomDatabase db = (VaultDatabase_Impl) this.database;
        // Room rejects this blocking call inside a suspending transaction before any transaction
        // is opened.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        java.util.List ids;
        try {
            // Room returns the new row ids in the same order as the entities in the list.
            ids = ((EntityInsertAdapter) this.insertDao).insertAndReturnIdsList(list);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ids;
    }

    @Override
    public void clearItems(List sectionUuids) {
        androidx.room.RoomDatabase db = (VaultDatabase_Impl) this.database;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            ((MultiTableDeleteUpdateAdapter) this.deleteDao).handleMultiple(sectionUuids);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit returns a null body for an unsuccessful HTTP status, so every later read of
        // passphraseResponse checks for null.
        GetPassphraseResponse passphraseResponse = (GetPassphraseResponse) response.body();
        AccountSessionHelper sessionHelper = new AccountSessionHelper();
        Activity activity = (Activity) this.database;
        // The success branch runs only when the session helper accepts the response; otherwise
        // control drops to the failure path below.
        boolean handled = AccountSessionHelper.handleResponseForActivity(sessionHelper, activity, "POST", passphraseResponse);
        ResponseCallback responseCallback = (ResponseCallback) this.callback;
        String errorText = null;
        if (handled) {
            // The analytics calls are guarded so that a logging exception is reported as a
            // non-fatal and cannot stop the passphrase from being stored.
            try {
                AnalyticsEventLogger.logEvent("PASSPHRASE_ADDED_SUCCESSFULLY-PASSPHRASE", null);
                AnalyticsLogger.shared.logEventProtocol("PASSPHRASE_ADDED_SUCCESSFULLY-PASSPHRASE");
            } catch (Exception e) {
                ZennonixNonFatals.INSTANCE.getClass();
                ZennonixNonFatals.a(e, null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.shared;
                e.printStackTrace();
                AnalyticsLogger.sendEvent(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
            }
            ZohoUser zohoUser = (ZohoUser) this.insertDao;
            zohoUser.setTpaPassphraseSynced(activity);
            PassphraseSalt passphraseSalt = (PassphraseSalt) this.updateDao;
            Passphrase apiError;
            String passphraseTime;
            // The time comes from the server when the response, its passphrase and the passphrase
            // time all exist; otherwise the user's current passphrase time is used, for example
            // with a null body.
            if (passphraseResponse == null || (apiError = passphraseResponse.getPassphrase()) == null || (passphraseTime = apiError.getPassphrase_time()) == null) {
                passphraseTime = zohoUser.getPassphraseTime();
            }
            // The passphrase text kept in deleteDao is stored together with the salt from the
            // request.
            zohoUser.storePassphrase((String) this.deleteDao, passphraseSalt, passphraseTime);
            String encProvider = passphraseSalt.getEncProvider();
            LaunchSync syncData = zohoUser.getSyncData();
            // The encryption provider is copied only when both the sync data and its user details
            // exist; otherwise this step is skipped without error.
            if (syncData != null) {
                SyncUserDetails syncUserDetails = syncData.getUserDetails();
                if (syncUserDetails != null) {
                    syncUserDetails.setEnc_provider(encProvider);
                }
            }
            Passphrase apiError2;
            String passphraseTime2;
            // The same fallback runs again after storePassphrase, so when the server sends no time
            // the value is read from the user as it is after that call.
            if (passphraseResponse == null || (apiError2 = passphraseResponse.getPassphrase()) == null || (passphraseTime2 = apiError2.getPassphrase_time()) == null) {
                passphraseTime2 = zohoUser.getPassphraseTime();
            }
            LaunchSync syncData2 = zohoUser.getSyncData();
            if (syncData2 != null) {
                SyncUserDetails syncUserDetails2 = syncData2.getUserDetails();
                if (syncUserDetails2 != null) {
                    syncUserDetails2.setPassphraseEnabledTime(passphraseTime2);
                }
            }
            // Sync starts with all request-role state bundled together and the user's zuid; the
            // return keeps the failure path from running.
            new LoginHelper().launchSyncForUser(activity, new PostAuthParams(responseCallback, zohoUser, passphraseResponse, passphraseSalt, (String) this.providerName), zohoUser.zuid);
            return;
        }
        try {
            AnalyticsEventLogger.logEvent("PASSPHRASE_ADDED_FAILURE-PASSPHRASE", null);
            AnalyticsLogger.shared.logEventProtocol("PASSPHRASE_ADDED_FAILURE-PASSPHRASE");
        } catch (Exception e2) {
            ZennonixNonFatals.INSTANCE.getClass();
            ZennonixNonFatals.a(e2, null);
            AnalyticsLogger analyticsLogger2 = AnalyticsLogger.shared;
            e2.printStackTrace();
            AnalyticsLogger.sendEvent(analyticsLogger2, null, null, "kotlin.Unit", e2.getMessage(), 3);
        }
        Context applicationContext = activity.getApplicationContext();
        // The server's message is preferred. When it is null or empty, for example "", the fixed
        // string resource is used instead.
        if (passphraseResponse != null) {
            errorText = passphraseResponse.getMessage();
        }
        if (errorText == null || errorText.length() == 0) {
            errorText = applicationContext.getString(2131951797);
        }
        // The callback gets exactly one failure call, carrying the text chosen above.
        responseCallback.onFailure(errorText);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // A transport failure never uses the Throwable's message for the user; the callback always
        // gets the fixed resource text, and the error is reported afterwards.
        AppShortcuts.trackEvent("PASSPHRASE_ADDED_FAILURE-PASSPHRASE");
        Context applicationContext = ((Activity) this.database).getApplicationContext();
        String string = applicationContext.getString(2131951797);
        ((ResponseCallback) this.callback).onFailure(string);
        AppShortcuts.reportError(th);
    }

    /**
     * Role of a form binding's two-way text listener: kind 7 the login form's email input, kind 8
     * the secret form's confirm input.
     */
    public ClickListener(Object binding, int kind) {
        this.database = binding;
        this.insertDao = null;
        this.deleteDao = null;
        this.updateDao = null;
        this.callback = null;
        this.providerName = null;
        this.kind = kind;
    }

    /**
     * Kind 12, built over a waiting continuation (SecretVaultRepository.fetchOpenVault): the
     * open-vault request failed, so the fetch resumes with the error.
     */
    public void onError(errors.VaultError vaultError) {
        ((kotlin.coroutines.Continuation) this.database).resumeWith(kotlin.ResultKt.createFailure(vaultError));
    }

    /**
     * Pushes the input's text into the view model field the binding shows there (kind 7 the
     * classification choice, kind 8 the submit state); nothing while either is absent.
     */
    @Override
    public void onChange() {
        String text;
        SecretEditorViewModel viewModel;
        // Any kind other than 7, not only 8, takes the secret-form branch and casts database to
        // SecretFormBinding.
        if (this.kind == 7) {
            LoginFormBinding binding = (LoginFormBinding) this.database;
            text = TextBindingAdapter.getTextString(binding.emailInput);
            viewModel = binding.viewModel;
            if (viewModel == null) return;
            MutableLiveData classificationChoice = viewModel.classificationChoice;
            if (classificationChoice == null) return;
            // MutableLiveData.setValue must be called on the main thread.
            classificationChoice.setValue(text);
        } else {
            SecretFormBinding binding = (SecretFormBinding) this.database;
            text = TextBindingAdapter.getTextString(binding.confirmInput);
            viewModel = binding.viewModel;
            if (viewModel == null) return;
            MutableLiveData submitState = viewModel.submitState;
            if (submitState == null) return;
            submitState.setValue(text);
        }
    }
}
