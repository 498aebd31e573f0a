/*
 * Coroutine body that writes one group's enabled flag to the Room database. It builds a
 * GroupEntity from the stored group id, the fixed value 4 and the flag, then runs a DaoTransaction
 * over the group DAO through DBUtil.performBlocking. create copies the two fields into a new
 * instance for each launch, and invoke runs the body at once and returns Unit. The body never
 * suspends, so the database write blocks whichever thread runs it.
 */
package app.tpa;

import account.GroupEntity;

import com.zoho.accounts.lannovo.v2.database.AppDatabase;
import com.zoho.accounts.lannovo.v2.database.DaoTransaction;
import com.zoho.accounts.lannovo.v2.database.GroupDao;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import androidx.room.util.DBUtil;

public final class GroupUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String groupId;
    public final boolean enabled;

    public GroupUpdateCoroutine(String str, boolean z, Continuation continuation) {
        super(2, continuation);
        this.groupId = str;
        this.enabled = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GroupUpdateCoroutine(this.groupId, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GroupUpdateCoroutine groupUpdateCoroutine = (GroupUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        groupUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume result is rethrown before any database work starts.
        ResultKt.throwOnFailure(obj);
        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
        String groupId = this.groupId;
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        AppDatabase appDatabase = LannoVoDbHelper.database;
        // The helper's static database must already be open; a null reference throws here.
        Intrinsics.checkNotNull(appDatabase);
        GroupDao groupDao = appDatabase.groupDao();
        GroupEntity groupEntity = new GroupEntity(groupId, 4, this.enabled);
        groupDao.getClass();
        DaoTransaction transaction = new DaoTransaction(2, groupDao, groupEntity);
        // Runs read-write inside a transaction and blocks until the transaction finishes.
        DBUtil.performBlocking(groupDao.db, false, true, transaction);
        return Unit.INSTANCE;
    }
}
