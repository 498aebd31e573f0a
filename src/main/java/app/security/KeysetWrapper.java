/*
 * Acts as a single multi-role object whose `kind` and three untyped slots (`payload`, `extra`,
 * `holder`) decide what each call does. As a secret loader, it runs a query or a bulk delete
 * inside one database transaction, using `payload` as the database and `extra` or `holder` as the
 * DAO. As a popup listener, `onShow` only reports success, while `onHide` re-adds each listed id
 * as a new entry chained after the previous one. As a Retrofit callback of kind 5, it validates
 * the response, stores any sync data, then launches sync or reports an error message.
 */
package app.security;

import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AppShortcuts;

import app.callbacks2.PairListener;
import app.callbacks2.ResponseCallback;
import app.core.DialogController;
import app.devicelist.DeviceActionCallback;
import app.login.LoginHelper;
import com.zoho.accounts.lannovo.v2.model.LaunchSync;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import com.zoho.accounts.lannovo.v2.model.db.TPAModified;

import account.ErrorResponse;
import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;

import android.app.Activity;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every method casts the slots to the type its role expects, so an object built with the wrong
 * constructor or kind fails with a ClassCastException.
 */
public final class KeysetWrapper implements SecretLoader, Callback, PairListener {
    /**
     * Picks the branch in `onFailure` and `onResponse`; only 5 has its own case, and the
     * database-only constructor sets 0.
     */
    public final int kind;
    public Object payload;
    public Object extra;
    public Object holder;

    public KeysetWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public List fetchItems(List list) {
        VaultDatabase_Impl database = (VaultDatabase_Impl) this.payload;
        // The thread check runs before `beginTransaction`, so a main-thread call fails before any
        // transaction opens.
        database.assertNotMainThread();
        database.beginTransaction();
        List result;
        try {
            result = ((EntryDao) this.extra).queryByIds(list);
            // This is reached only if the query returns; if it throws, `endTransaction` in
            // `finally` rolls back and the exception propagates.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return result;
    }

    @Override
    public void clearItems(List list) {
        VaultDatabase_Impl database = (VaultDatabase_Impl) this.payload;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntryWriter) this.holder).deleteAll(list);
            // The whole list is deleted in one transaction, so either every row goes or none does.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void onShow() {
        // Does not touch the database; it only tells the callback in `extra` that it succeeded.
        AppShortcuts.log("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => Delete missing : #PopUpSuccess");
        ((ResponseCallback) this.extra).onSuccess();
    }

    @Override
    public void onHide() {
        AppShortcuts.log("TPA => This is not a sync flow => Got secrets => confirmPassphrase compare => Mark missing as new : #PopUpSuccess");
        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
        TPASecrets latestSecret = LannoVoDbHelper.findTpaSecretByGroupId("100001");
        String previousId = "-1";
        // The chain starts from the app id of the group's latest secret, and falls back to "-1"
        // when there is no secret or its id is null.
        if (latestSecret == null || (previousId = latestSecret.getAppId()) == null) {
            previousId = "-1";
        }
        // With `payload` = [a, b] and a latest id of x, a is linked after x and then b after a.
        for (String tpaId : (ArrayList<String>) this.payload) {
            LannoVoDbHelper helper = LannoVoDbHelper.INSTANCE;
            String prefix = (String) this.holder;
            String groupId = prefix + "100001";
            AppDatabase database = LannoVoDbHelper.database;
            // Moves the secret into the group after the previous one, with cloudSync 1.
            database.tpaSecretsDao().updateAsNew(tpaId, previousId, groupId, 1);
            // Records an "add" change for each id, stamped with the current time, under the same
            // prefixed group.
            LannoVoDbHelper.saveTpaApp(new TPAModified(tpaId, "add", prefix + "100001",
                    System.currentTimeMillis(), 0L, 0L, 0L, 0L, 0L, prefix));
            // Advancing the link keeps the new entries in list order.
            previousId = tpaId;
        }
        ((ResponseCallback) this.extra).onSuccess();
    }

    public KeysetWrapper(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.extra = obj2;
        this.holder = obj3;
    }

    /**
     * Stores the database in `payload`, the query DAO in `extra` and the writer in `holder`, which
     * is what `fetchItems` and `clearItems` read.
     */
    public KeysetWrapper(VaultDatabase_Impl database) {
        this.kind = 0;
        this.payload = database;
        new EntryDao(database, 9);
        this.extra = new EntryDao(database, 10);
        new EntryWriter(database, 14);
        this.holder = new EntryWriter(database, 15);
        new DaoFactory2(database, 23);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Both branches send the same localized generic error: kind 5 passes it to a
        // ResponseCallback and every other kind to a DeviceActionCallback, both taken from
        // `holder`.
        switch (this.kind) {
            case 5:
                String string = ((Activity) this.payload).getString(R.string.error_something_wrong);
                ((ResponseCallback) this.holder).onFailure(string);
                break;
            default:
                Activity context = (Activity) this.payload;
                String string2 = context.getString(R.string.error_something_wrong);
                ((DeviceActionCallback) this.holder).onFailure(string2);
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        String message = null;
        String errorMessage = null;
        switch (this.kind) {
            case 5:
                com.zoho.accounts.lannovo.v2.model.response.CommonResponse errorResponse =
                        (com.zoho.accounts.lannovo.v2.model.response.CommonResponse) response.body();
                AccountSessionHelper accountSessionHelper = new AccountSessionHelper();
                Activity activity = (Activity) this.payload;
                // The helper decides success for this GET call from the parsed body, which may be
                // null.
                boolean success = AccountSessionHelper.checkResponse(accountSessionHelper, activity, "GET", errorResponse);
                ResponseCallback callback = (ResponseCallback) this.holder;
                if (success) {
                    ZohoUser incomingUserData = (ZohoUser) this.extra;
                    LaunchSync syncData = incomingUserData.getSyncData();
                    // Sync data is flagged and saved under the user's zuid before sync is
                    // launched.
                    if (syncData != null) {
                        syncData.getUserDetails().markTpSecretSync();
                        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                        LannoVoDbHelper.saveLaunchSync(syncData, incomingUserData.getZuid());
                    }
                    // The callback reaches the sync flow wrapped in a DialogController of kind 27.
                    new LoginHelper().launchSync(activity, false, new DialogController(callback, 27));
                } else {
                    if (errorResponse != null) {
                        message = errorResponse.getMessage();
                    }
                    // A null body, a null message or an empty message all fall back to the generic
                    // error string.
                    if (message == null || message.length() == 0) {
                        message = activity.getString(R.string.error_something_wrong);
                    }
                    callback.onFailure(message);
                }
                break;
            default:
                // Only kind 5 is wired as a response handler, so any other kind fails loudly here.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
