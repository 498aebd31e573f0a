package app.dispatch5;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.auth.flow.AccountSessionHelper;
import app.autolock.AutoLockManager;
import app.callbacks2.LifecycleListener;
import app.callbacks2.MapResultListener;
import app.callbacks2.PairListener;
import app.migration.MigrationFragment2;

import com.zoho.accounts.lannovo.v2.listener.GetUserDataListener;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.ui.login.WalkthroughActivity;
import com.zoho.accounts.lannovo.v2.utils.NetworkUtilGetUserDataClosure;

import java.util.HashMap;

/**
 * Shared callbacks picked by kind. Kind 0 holds an AutoLockManager and counts typing in the
 * vault screens as user activity; kind 1 answers the confirm dialog shown before switching to a
 * user whose session needs a new sign-in (first the activity, second the user); kind 15 gets the
 * signed-in user's profile once the request headers are ready (first the activity, second the
 * listener that gets the profiles); kind 2 is the passphrase screen's listener for its reset
 * (first the choice screen's LifecycleListener, second the MigrationFragment2). Other kinds only
 * keep their two values for the code that built them.
 */
public final class MultiTypeHandler implements PairListener, TextWatcher, MapResultListener, LifecycleListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiTypeHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public MultiTypeHandler(AutoLockManager autoLockManager) {
        this(0, autoLockManager, null);
    }

    /**
     * Walks the view tree and makes every text field report typing; the watcher is removed before
     * it is added, so repeated layout passes leave one watcher per field.
     */
    public final void attachTextWatchers(View view) {
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.removeTextChangedListener(this);
            editText.addTextChangedListener(this);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                attachTextWatchers(group.getChildAt(index));
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        ((AutoLockManager) this.first).notifyUserActiveIfInForeground("onTextChanged", false);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    /**
     * The negative button: the current user stays.
     */
    @Override
    public final void onShow() {
    }

    /**
     * The positive button: the chosen user becomes the current one.
     */
    @Override
    public final void onHide() {
        WalkthroughActivity activity = (WalkthroughActivity) this.first;
        AccountSessionHelper.switchUser((ZohoUser) this.second, activity.getApplicationContext());
    }

    /**
     * Kind 15: the headers are ready, so the profile is fetched with them.
     */
    @Override
    public final void onResultMap(HashMap resultMap) {
        new NetworkUtilGetUserDataClosure((Activity) this.first, (GetUserDataListener) this.second).headerSuccess(resultMap);
    }

    /**
     * Kind 15: the headers could not be built; as with a header failure of the profile fetch, the
     * listener gets an empty message.
     */
    @Override
    public final void onError(String message) {
        ((GetUserDataListener) this.second).onFailure("");
    }

    /**
     * Kind 2: the passphrase reset failed. The choice screen's listener hears it first, then the
     * passphrase screen goes back to the migration screen, as it does after every outcome.
     */
    @Override
    public final void onStart() {
        ((LifecycleListener) this.first).onStart();
        ((MigrationFragment2) this.second).openMigrationScreen();
    }

    /**
     * Kind 2: the reset flow was closed without a new passphrase; told on as onStart.
     */
    @Override
    public final void onStop() {
        ((LifecycleListener) this.first).onStop();
        ((MigrationFragment2) this.second).openMigrationScreen();
    }

    /**
     * Kind 2: the new passphrase is set; told on as onStart.
     */
    @Override
    public final void onPause() {
        ((LifecycleListener) this.first).onPause();
        ((MigrationFragment2) this.second).openMigrationScreen();
    }

    /**
     * Kind 21 (first the VaultSession, second the ReferralOrFocusLambda that creates the org): the
     * install referrer client's setup result, an InstallReferrerResponse code. On OK (0) the Play
     * Store's referrer details are read from the session's client, which is then closed, and sent
     * with the new org as JSON; on any other code the org is created with an empty referrer string,
     * as for other stores.
     */
    public final void handleReferrerStep(int responseCode) {
        app.vault.session.VaultSession session = (app.vault.session.VaultSession) this.first;
        String referrerJson = "";
        if (responseCode == 0 && session.referrerClient instanceof com.android.installreferrer.api.InstallReferrerClient) {
            com.android.installreferrer.api.InstallReferrerClient client = (com.android.installreferrer.api.InstallReferrerClient) session.referrerClient;
            try {
                com.android.installreferrer.api.ReferrerDetails details = client.getInstallReferrer();
                org.json.JSONObject json = new org.json.JSONObject();
                json.put("install_referrer", details.getInstallReferrer());
                json.put("referrer_click_timestamp_seconds", details.getReferrerClickTimestampSeconds());
                json.put("install_begin_timestamp_seconds", details.getInstallBeginTimestampSeconds());
                json.put("google_play_instant", details.getGooglePlayInstantParam());
                referrerJson = json.toString();
            } catch (android.os.RemoteException | org.json.JSONException | RuntimeException e) {
                referrerJson = "";
            }
            client.endConnection();
        }
        ((kotlin.jvm.functions.Function1) this.second).invoke(referrerJson);
    }
}
