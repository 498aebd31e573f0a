/*
 * Serves two roles through the same five untyped fields, each cast to whatever type the called
 * method expects. As a Room DAO, database holds the generated database and the other fields hold
 * adapters and statements. The find methods bind their arguments into a pooled query and run a
 * UserInfoQuery through CoroutinesRoom, and updateUserInfo runs a UserInfoWriter in a write
 * transaction. As a PairListener and failure reporter, the same fields hold a migration fragment,
 * a host activity, callbacks, a user object and a string. Each instance must therefore be built
 * with objects that match the methods called on it.
 */
package app.cache.sync;

import androidx.room.RoomSQLiteQuery;

import app.callbacks2.PairListener;
import app.callbacks2.ResponseCallback;
import app.databinding.ProgressRowBinding;
import app.migration.MigrationFragment;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;

import com.zoho.accounts.lannovo.v2.model.response.Passphrase;

import android.content.res.AssetManager;
import android.os.CancellationSignal;

import com.zoho.accounts.lannovo.R;
import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.TreeMap;

import host.ActivityHost;
import androidx.room.CoroutinesRoom;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoDao implements PairListener {
    public Object database;
    public Object insertAdapter;
    public Object deleteAdapter;
    public Object updateAdapter;
    public Object callback;

    public UserInfoDao(Object database, Object insertAdapter, Object deleteAdapter, Object updateAdapter, Object callback) {
        this.database = database;
        this.insertAdapter = insertAdapter;
        this.deleteAdapter = deleteAdapter;
        this.updateAdapter = updateAdapter;
        this.callback = callback;
    }

    public Object findByZennonixUserId(String str, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        TreeMap map = RoomSQLiteQuery.queryPool;
        // The pool hands back a query with one argument slot; UserInfoQuery releases it in its
        // finally block after the read.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE zennonixUserId = ?", 1);
        // A null id binds SQL NULL, and "= NULL" matches no row, so the call then yields null.
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // false runs the read outside a transaction, and the CancellationSignal lets coroutine
        // cancellation abort the query.
        return CoroutinesRoom.execute((ZennonixDB_Impl) this.database, false, new CancellationSignal(), new UserInfoQuery(this, statement, 0), continuation);
    }

    public Object findByUserIdAndOrgId(String str, String str2, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        TreeMap map = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixUserInfo WHERE userId = ? and orgId = ?", 2);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        statement.bindString(2, str2);
        return CoroutinesRoom.execute((ZennonixDB_Impl) this.database, false, new CancellationSignal(), new UserInfoQuery(this, statement, 3), continuation);
    }

    public Object updateUserInfo(UserInfo userInfo, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        // true wraps the write in a transaction; kind 1 sends the row to the deleteAdapter's
        // handle rather than inserting it.
        return CoroutinesRoom.execute((ZennonixDB_Impl) this.database, true, new UserInfoWriter(this, userInfo, 1), continuation);
    }

    @Override // app.callbacks2.PairListener
    public void onHide() {
        ((MigrationFragment) this.database).runMigration((ActivityHost) this.insertAdapter, (ResponseCallback) this.deleteAdapter, (ZohoUser) this.updateAdapter, true);
    }

    @Override // app.callbacks2.PairListener
    public void onShow() {
        // Before the offline migration starts, the screen shows the progress bar and the restoring
        // title and hides the retry and action buttons.
        MigrationFragment migrationFragment = (MigrationFragment) this.database;
        ProgressRowBinding progressRowBinding = migrationFragment.binding;
        // Each access checks the fragment's lateinit binding again, and it throws while that
        // binding is still null.
        if (progressRowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE, and the 8 used below is View.GONE.
        progressRowBinding.progressBar.setVisibility(0);
        ProgressRowBinding progressRowBinding2 = migrationFragment.binding;
        if (progressRowBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ActivityHost activityHost = (ActivityHost) this.insertAdapter;
        progressRowBinding2.titleView.setText(activityHost.getString(R.string.restoring_data));
        ProgressRowBinding progressRowBinding3 = migrationFragment.binding;
        if (progressRowBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        progressRowBinding3.retryButton.setVisibility(8);
        ProgressRowBinding progressRowBinding4 = migrationFragment.binding;
        if (progressRowBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        progressRowBinding4.actionButton.setVisibility(8);
        AssetManager assets = activityHost.getAssets();
        Intrinsics.checkNotNullExpressionValue(assets, "getAssets(...)");
        // In this role callback holds a string, which is passed on with the response callback and
        // the host's assets.
        migrationFragment.migrateOffline((String) this.callback, (ResponseCallback) this.deleteAdapter, assets, null);
    }

    public void reportFailure(String str) {
        ((ZohoUser) this.deleteAdapter).storePassphrase(new com.zoho.accounts.lannovo.v2.model.request.Passphrase("", "", ""), "");
        ((ResponseCallback) this.callback).onFailure(str);
    }

    /**
     * Every field stays null until assigned, so each method needs its fields set first.
     */
    public UserInfoDao() {}
}
