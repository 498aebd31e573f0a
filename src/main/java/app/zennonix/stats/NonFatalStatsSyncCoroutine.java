/*
 * Runs against a ZennonixDB as a two-argument suspend block. It stamps a time on a given list of
 * NonFatalStats rows and lowers their retryCount by one, floored at zero, in one transaction.
 * create copies the ids and the data source into a new instance that also holds the database, and
 * invoke runs that instance's body at once. The body never suspends and returns the dao it used.
 */
package app.zennonix.stats;

import helpers.CacheHelper;
import app.paywall.Base64Encoder;
import kotlin.ResultKt;

import com.zoho.zennonix.core.ZennonixDB;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.jvm.functions.Function2;

import base.AppticsModule;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

public final class NonFatalStatsSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object db;
    public final ArrayList ids;
    public final SuspendDataSource repository;

    /**
     * The block as the data source passes it to the database (no continuation yet).
     */
    public NonFatalStatsSyncCoroutine(ArrayList idsList, SuspendDataSource repository) {
        this(idsList, repository, null);
    }

    public NonFatalStatsSyncCoroutine(ArrayList idsList, SuspendDataSource repository, Continuation continuation) {
        super(2, continuation);
        this.ids = idsList;
        this.repository = repository;
    }

    @Override
    public final Continuation create(Object zennonixDB, Continuation continuation) {
        NonFatalStatsSyncCoroutine syncCoroutine = new NonFatalStatsSyncCoroutine(this.ids, this.repository, continuation);
        syncCoroutine.db = zennonixDB;
        return syncCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NonFatalStatsSyncCoroutine) create((ZennonixDB) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block is resumed with a failed result, instead of running the update.
        ResultKt.throwOnFailure(obj);
        NonFatalStatsDao dao = ((ZennonixDB) db).getNonFatalStatsDao();
        // The value held by getLastNonFatalId is what gets written as lastAttemptTimestamp.
        long j = repository.getLastNonFatalId().get();
        RoomDatabase database = dao.database;
        // Room throws here when called on the main thread, so the block has to run off it.
        database.assertNotMainThread();
        StringBuilder builder = new StringBuilder();
        builder.append("UPDATE NonFatalStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =?  WHERE rowId IN (");
        List rowIds = this.ids;
        Base64Encoder.appendPlaceholders(rowIds.size(), builder);
        builder.append(")");
        String sql = builder.toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        statement.bindLong(1, j);
        int i = 2;
        // Ids take placeholders 2 onward, after the time in 1; a null id binds NULL and matches no
        // row.
        for (Integer rowId : (List<Integer>) rowIds) {
            if (rowId == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, rowId.intValue());
            }
            i++;
        }
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is closed after the transaction ends, on the failure path too.
            try {
                statement.close();
            } catch (IOException ignored) {
                // Closing only releases the statement's native resources; the update result stands.
            }
        }
        Objects.toString(rowIds);
        LinkedHashSet registered = AppticsModule.modules;
        CacheHelper.log();
        return dao;
    }
}
