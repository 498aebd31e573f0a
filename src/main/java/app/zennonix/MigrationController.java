/*
 * Stores and reaches migration and JWT state through five untyped fields whose roles depend on the
 * constructor and on the method called. The database constructor fills the fields with a
 * converter, two adapters and a maintenance statement around a Room database. writeJwtInfo and
 * findByMappedDeviceId then run their work on that database through CoroutinesRoom. The callback
 * methods and setValue instead cast the same fields to UI, auth or map types. Each method works
 * only when the fields hold the types it casts to, and otherwise throws ClassCastException.
 */
package app.zennonix;

import androidx.room.RoomSQLiteQuery;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.verification.Action;
import app.security.ChamberAndJwtInsertAdapter;
import app.auth.flow.AppShortcuts;
import app.auth.flow.TpaManager;
import app.biometric.BaseBiometricActivity;
import app.callbacks2.ActivityResultListener;
import app.callbacks2.ResponseCallback;
import app.callbacks2.StringListener;
import app.converter.StringListConverter;
import app.dialogs.AutoDismissDialogFragment;
import app.migration.ConfirmPassphraseCallback;
import app.migration.MigrationFragment;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.oauth.OAuthAction;
import app.secret.TpaSecretHelper;
import app.zennonix.stats.CrashStatsQueryCallable;
import app.zennonix.stats.MaintenanceStatement;
import host.ActivityHost;

import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.zennonix.core.ZennonixDB_Impl;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import androidx.room.CoroutinesRoom;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds five values whose meaning depends on the constructor used.
 */
public final class MigrationController implements ActivityResultListener, StringListener {
    /**
     * Field names do not fix their types. For example, the database constructor puts a
     * StringListConverter in cache, while setValue casts cache to a LinkedHashMap.
     */
    public final Object cache;
    public final Object callback;
    public final Object data;
    public final Object listeners;
    public final Object stateMap;

    /**
     * Keeps the database in stateMap for the two query methods. It builds the insert adapter, the
     * update adapter and the statement around the same database, and passes this to both adapters.
     */
    public MigrationController(ZennonixDB_Impl zennonixDB_Impl) {
        this.cache = new StringListConverter();
        this.stateMap = zennonixDB_Impl;
        this.data = new ChamberAndJwtInsertAdapter(this, zennonixDB_Impl, 2);
        this.listeners = new ZennonixUpdateAdapter(this, zennonixDB_Impl, 0);
        this.callback = new MaintenanceStatement(zennonixDB_Impl, 12);
    }

    /**
     * The true flag makes CoroutinesRoom run the write callable inside a database transaction. The
     * call needs stateMap to be the ZennonixDB_Impl set by the database constructor.
     */
    public Object writeJwtInfo(ZennonixJwtInfo zennonixJwtInfo, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        ZennonixWriteCallable callable = new ZennonixWriteCallable(this, zennonixJwtInfo, 1);
        return CoroutinesRoom.execute((ZennonixDB_Impl) this.stateMap, true, callable, continuation);
    }

    public Object findByMappedDeviceId(String str, kotlin.coroutines.jvm.internal.SuspendLambda continuation) {
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        // LIKE treats % and _ in the bound value as wildcards, so "abc%" matches every id that
        // starts with abc. A null argument binds SQL NULL, and NULL LIKE never matches, so the
        // query returns no rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ZennonixJwtInfo WHERE mappedDeviceId LIKE ?", 1);
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        // The signal lets Room cancel the running query if the coroutine is cancelled. The false
        // flag means the read runs outside a transaction.
        CancellationSignal signal = new CancellationSignal();
        CrashStatsQueryCallable callable = new CrashStatsQueryCallable(5, this, query);
        return CoroutinesRoom.execute((ZennonixDB_Impl) this.stateMap, false, signal, callable, continuation);
    }

    /**
     * The failure reaches the callback before the feedback log line is written.
     */
    public void onChallengeFailed(String str) {
        ((ResponseCallback) this.callback).onFailure(str);
        AppShortcuts.appendFeedbackLog("Passphrase => get challenge => Fail");
    }

    /**
     * Treats this result as a failed relaunch of the sync. The failure is reported to the
     * ResponseCallback held in listeners before the migration screen is popped.
     */
    @Override
    public void onActivityResult2(OAuthAction oAuthAction, String str, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        AppShortcuts.appendFeedbackLog("MIGRATION => V2 to V3 => ONLINE => redo LAUNCH SYNC => fail");
        ((ResponseCallback) this.listeners).onFailure(str);
        ((MigrationFragment) this.data).popMigrationScreen();
    }

    /**
     * Here data must be a BaseBiometricActivity, stateMap a dialog, cache a ZohoUser, listeners an
     * Action and callback a ResponseCallback. The dialog is shown before confirmation starts and
     * is handed to ConfirmPassphraseCallback along with the other values.
     */
    @Override
    public void onText(String str) {
        Intrinsics.checkNotNullParameter(str, "passphrase");
        FragmentActivity activity = (BaseBiometricActivity) this.data;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        AutoDismissDialogFragment autoDismissDialogFragment = (AutoDismissDialogFragment) this.stateMap;
        autoDismissDialogFragment.show(supportFragmentManager, "");
        TpaManager tpaManager = new TpaManager();
        ResponseCallback responseCallback = (ResponseCallback) this.callback;
        ZohoUser user = (ZohoUser) this.cache;
        Action action = (Action) this.listeners;
        tpaManager.confirmPassphrase(str, user, activity, new ConfirmPassphraseCallback(activity, user, action, autoDismissDialogFragment, responseCallback, 4));
    }

    /**
     * On success it records a boolean true under "launch_sync_done" followed by the string in
     * stateMap, then reruns the migration with false. In this path cache is an ActivityHost,
     * listeners a ResponseCallback and callback a ZohoUser, which differ from the roles in onText.
     */
    @Override
    public void onNewIntent2(OAuthAction oAuthAction, Intent intent) {
        Intrinsics.checkNotNullParameter(oAuthAction, "type");
        AppShortcuts.appendFeedbackLog("MIGRATION => V2 to V3 => ONLINE => redo LAUNCH SYNC => success");
        Context context = LannoVoApplication.appContext;
        TpaSecretHelper.getLannoVoApplication().putBoolean("launch_sync_done" + (String) this.stateMap, true);
        ((MigrationFragment) this.data).runMigration((ActivityHost) this.cache, (ResponseCallback) this.listeners, (ZohoUser) this.callback, false);
    }

    /**
     * An empty string needs no handling, so this callback does nothing.
     */
    @Override
    public void onEmpty() {
    }

    /**
     * Stores the value in the stateMap map, then pushes it into any flow registered under the same
     * key in the cache map or the listeners map. For example, setValue(5, "count") stores 5, and
     * every flow found under "count" emits 5. A key with no flow is only stored.
     */
    public void setValue(Object obj, String str) {
        Intrinsics.checkNotNullParameter(str, "key");
        ((LinkedHashMap) this.stateMap).put(str, obj);
        MutableStateFlow flow = (MutableStateFlow) ((LinkedHashMap) this.cache).get(str);
        if (flow != null) {
            ((MutableStateFlow) flow).setValue(obj);
        }
        MutableStateFlow listenerFlow = (MutableStateFlow) ((LinkedHashMap) this.listeners).get(str);
        if (listenerFlow != null) {
            ((MutableStateFlow) listenerFlow).setValue(obj);
        }
    }

    /**
     * Stores each argument unchanged. The caller decides what each slot holds, and that choice
     * decides which methods can be called afterwards.
     */
    public MigrationController(Object stateMap, Object data, Object cache, Object listeners, Object callback) {
        this.stateMap = stateMap;
        this.data = data;
        this.cache = cache;
        this.listeners = listeners;
        this.callback = callback;
    }
}
