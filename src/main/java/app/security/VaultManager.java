/*
 * Serves three roles, chosen by which constructor filled its four untyped fields; each method
 * casts those fields for its own role. Built with an executor, it tracks a task, state, error and
 * failed runnable for each of three load phases under one lock, and pushes a combined NetworkState
 * to every registered observer. Built with a database, it runs insert and delete batches in Room
 * transactions. Built with four values, it answers a header request by asking the accounts server
 * to delete a TOTP secret and reports failure to a ResponseCallback.
 */
package app.security;

import app.analytics.AnalyticsEventLogger;
import app.zennonix.stats.EntityInsertAdapter;
import app.zennonix.stats.MultiTableDeleteUpdateAdapter;
import app.auth.flow.AccountSessionHelper;
import app.auth.flow.AnalyticsLogger;
import app.auth.flow.AppShortcuts;
import app.callbacks2.MapResultListener;
import app.callbacks2.ResponseCallback;
import app.dispatch5.ResumeCallback;
import app.login.AccountsApi;
import app.login.ApiClientFactory;
import com.zoho.accounts.lannovo.v2.model.ZohoUser;
import app.secretview.ObserverHolder;
import secretlist.NetworkState;
import secretlist.RequestStatus2;
import errors.VaultError;
import wearable.parcel.StageRunnable;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import com.zoho.zennonix.crash.ZennonixNonFatals;
import com.zoho.sdk.vault.db.VaultDatabase_Impl;
import com.zoho.sdk.vault.util.LoadPhase;
import com.zoho.sdk.vault.util.StatusReport;
import com.zoho.sdk.vault.util.TaskStatus;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import retrofit2.Call;

public final class VaultManager implements SecretLoader, MapResultListener {
    public Object primary;
    public Object lock;
    public Object secondary;
    public Object tertiary;

    public VaultManager(Object primary, Object lock, Object secondary, Object tertiary) {
        this.primary = primary;
        this.lock = lock;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Any phase RUNNING gives LOADING, and no phase FAILED gives LOADED. Otherwise the result is
     * FAILED with the first phase error that has a message. With INITIAL SUCCESS, BEFORE FAILED on
     * "timeout" and AFTER SUCCESS, each observer gets FAILED with a VaultError for "timeout".
     */
    public void dispatchStatus(StatusReport spLoadStatus) {
        for (ObserverHolder holder : (CopyOnWriteArrayList<ObserverHolder>) primary) {
            // LiveData.setValue must run on the main thread, so startTask and finishTask must too
            // whenever observers are registered.
            MutableLiveData data = holder.observer;
            TaskStatus running = TaskStatus.RUNNING;
            TaskStatus initial = spLoadStatus.initial;
            if (initial != running) {
                TaskStatus before = spLoadStatus.before;
                if (before != running) {
                    TaskStatus after = spLoadStatus.after;
                    if (after != running) {
                        TaskStatus failed = TaskStatus.FAILED;
                        if (initial != failed && before != failed && after != failed) {
                            data.setValue(NetworkState.LOADED);
                            continue;
                        }
                        // Errors are scanned in phase-ordinal order; one with a null message is
                        // skipped, and if none qualifies FAILED carries null.
                        LoadPhase[] stages = LoadPhase.values();
                        ArrayList list = new ArrayList<>();
                        for (LoadPhase stage : stages) {
                            Throwable e = spLoadStatus.mErrors[stage.ordinal()];
                            VaultError vaultError = null;
                            if (e != null) {
                                String message = e.getMessage();
                                if (message != null) {
                                    vaultError = new VaultError(message, e);
                                }
                            }
                            if (vaultError != null) {
                                list.add(vaultError);
                            }
                        }
                        VaultError firstError = (VaultError) CollectionsKt.firstOrNull(list);
                        data.setValue(new NetworkState(RequestStatus2.FAILED, firstError));
                        continue;
                    }
                }
            }
            data.setValue(NetworkState.LOADING);
        }
    }

    /**
     * Both callers hold the lock. States are read by phase ordinal and errors by slots 0 to 2, and
     * each stored error must be a VaultError or null.
     */
    public StatusReport buildCombinedStatus() {
        StageState[] loadStates = (StageState[]) this.tertiary;
        Throwable[] errors = {(VaultError) loadStates[0].error, (VaultError) loadStates[1].error, (VaultError) loadStates[2].error};
        return new StatusReport((TaskStatus) loadStates[LoadPhase.INITIAL.ordinal()].loadState,
                (TaskStatus) loadStates[LoadPhase.BEFORE.ordinal()].loadState,
                (TaskStatus) loadStates[LoadPhase.AFTER.ordinal()].loadState, errors);
    }

    /**
     * A null error means success and clears the stored runnable; a failure keeps the runnable and
     * error. Clearing task lets startTask launch that phase again.
     */
    public void finishTask(StageRunnable task, VaultError spError) {
        StatusReport buildCombinedStatus;
        boolean success = spError == null;
        boolean empty = ((CopyOnWriteArrayList) primary).isEmpty();
        synchronized (lock) {
            StageState stageState = ((StageState[]) tertiary)[((LoadPhase) task.stageType).ordinal()];
            stageState.task = null;
            stageState.error = spError;
            if (success) {
                stageState.run = null;
                stageState.loadState = TaskStatus.SUCCESS;
            } else {
                stageState.run = task;
                stageState.loadState = TaskStatus.FAILED;
            }
            // The status is built under the lock but dispatched after releasing it, so no LiveData
            // update runs while the lock is held; with no observers nothing is built.
            buildCombinedStatus = empty ? null : buildCombinedStatus();
        }
        if (buildCombinedStatus != null) {
            dispatchStatus(buildCombinedStatus);
        }
    }

    /**
     * If the phase's task slot is already filled, the call returns silently with no status update.
     * Otherwise the phase is reset to RUNNING and any stored failure is dropped.
     */
    public void startTask(LoadPhase stage, com.zoho.sdk.vault.util.ResultCallback task) {
        StatusReport status;
        boolean empty = ((CopyOnWriteArrayList) primary).isEmpty();
        synchronized (lock) {
            StageState stageState = ((StageState[]) tertiary)[stage.ordinal()];
            if ((com.zoho.sdk.vault.util.ResultCallback) stageState.task != null) {
                return;
            }
            stageState.task = task;
            stageState.loadState = TaskStatus.RUNNING;
            stageState.run = null;
            stageState.error = null;
            status = empty ? null : buildCombinedStatus();
        }
        if (status != null) {
            dispatchStatus(status);
        }
        // run is called directly, so the stage's work starts on the calling thread once the state
        // is published.
        new StageRunnable(task, this, stage, 1).run();
    }

    /**
     * startTask under the name the secret list's refresh calls (G0_2 kind 16): the stage's task
     * runs unless one is already running.
     */
    public void execute(LoadPhase stage, com.zoho.sdk.vault.util.ResultCallback task) {
        startTask(stage, task);
    }

    /**
     * Database role: inserts the list through the adapter in lock within one transaction and
     * returns the row ids it reports.
     */
    @Override
    public List fetchItems(List inputList) {
        List withTransaction;
        RoomDatabase delegate = (VaultDatabase_Impl) this.primary;
        delegate.assertNotSuspendingTransaction();
        delegate.beginTransaction();
        try {
            withTransaction = ((EntityInsertAdapter) this.lock).insertAndReturnIdsList(inputList);
            delegate.setTransactionSuccessful();
        } finally {
            delegate.endTransaction();
        }
        return withTransaction;
    }

    /**
     * Database role: the adapter in secondary applies all deletions in one transaction, so a
     * failure rolls them all back.
     */
    @Override
    public void clearItems(List deletions) {
        RoomDatabase delegate = (VaultDatabase_Impl) this.primary;
        delegate.assertNotSuspendingTransaction();
        delegate.beginTransaction();
        try {
            ((MultiTableDeleteUpdateAdapter) this.secondary).handleMultiple(deletions);
            delegate.setTransactionSuccessful();
        } finally {
            delegate.endTransaction();
        }
    }

    /**
     * Failure path of the header request. It logs an analytics event, and if that logging throws
     * it records a non-fatal and an error log instead. It then appends a feedback note and passes
     * a message to the ResponseCallback.
     */
    @Override
    public void onError(String string) {
        try {
            AnalyticsEventLogger.log("TPA_DELETE_CALL_FAILURE-V3_TPA_PAGE", null);
            AnalyticsLogger.INSTANCE.logEvent("TPA_DELETE_CALL_FAILURE-V3_TPA_PAGE");
        } catch (Exception e) {
            ZennonixNonFatals.recordException(e, null);
            AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
            e.printStackTrace();
            AnalyticsLogger.logError(analyticsLogger, null, null, "kotlin.Unit", e.getMessage(), 3);
        }
        AppShortcuts.appendFeedbackLog("TPA => delete TPAs => Header Fail");
        // A null message is replaced by a string resource read from the Activity, so onFailure
        // always gets text.
        if (string == null) {
            Context context = (Activity) this.secondary;
            Intrinsics.checkNotNullParameter(context, "context");
            string = context.getString(2131951797);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        ((ResponseCallback) tertiary).onFailure(string);
    }

    @Override
    public void onResultMap(HashMap headers) {
        // The current epoch milliseconds, as a decimal string, serve both as the name the headers
        // are stored under and as the nonce in the request body.
        String encrAuthHeaderName = String.valueOf(System.currentTimeMillis());
        String zuid = (String) primary;
        Intrinsics.checkNotNullParameter(zuid, "zuid");
        ZohoUser user = LannoVoDbHelper.findUserByZuid(zuid);
        // With no stored user for this zuid, the method returns without calling the
        // ResponseCallback at all.
        if (user == null) {
            return;
        }
        AccountSessionHelper.putAuthHeaders(encrAuthHeaderName, headers, user);
        AccountsApi accountsApi = ApiClientFactory.createForZuid(zuid, headers).create(AccountsApi.class);
        String deviceToken = user.getEncryptedDeviceToken();
        HashMap body = MapsKt.hashMapOf(new Pair("device_token", deviceToken), new Pair("nonce", encrAuthHeaderName));
        // The call is queued asynchronously; ResumeCallback gets the Activity and ResponseCallback
        // and handles the reply.
        Call deleteServerResponseCall = accountsApi.deleteTotpSecret("self", "self", "self", (String) lock, body);
        ResponseCallback userListener = (ResponseCallback) this.tertiary;
        Activity context = (Activity) this.secondary;
        deleteServerResponseCall.enqueue(new ResumeCallback(13, context, userListener));
    }

    /**
     * Database role: lock holds the insert adapter and secondary the delete adapter used by
     * fetchItems and clearItems.
     */
    public VaultManager(VaultDatabase_Impl database) {
        primary = database;
        new EntityInsertAdapter(database, 25);
        lock = new EntityInsertAdapter(database, 26);
        new MultiTableDeleteUpdateAdapter(database, 28);
        secondary = new MultiTableDeleteUpdateAdapter(database, 29);
        tertiary = new DaoFactory2(database, 16);
    }

    /**
     * Status role: an empty observer list, a fresh lock object and three new stage states, one per
     * load phase.
     */
    public VaultManager(ExecutorService executor) {
        primary = new CopyOnWriteArrayList<>();
        lock = new Object();
        StageState[] loadStates = new StageState[3];
        loadStates[0] = new StageState();
        loadStates[1] = new StageState();
        loadStates[2] = new StageState();
        tertiary = loadStates;
        this.secondary = executor;
    }

    public VaultManager() {}

}
