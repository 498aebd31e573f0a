/*
 * Inserts a group and then writes an "add" change record for it, taking the logged name from the
 * group itself. invoke builds a fresh instance through create and runs the body once with Unit.
 * Nothing suspends, so the two writes run back to back.
 */
package app.tpa;

import account.TPAGroup;
import app.model3.GroupModified;
import kotlin.ResultKt;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AddSecretCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TPAGroup group;

    public AddSecretCoroutine(TPAGroup tPAGroup, Continuation continuation) {
        super(2, continuation);
        this.group = tPAGroup;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddSecretCoroutine(this.group, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddSecretCoroutine addSecretCoroutine = (AddSecretCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addSecretCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LannoVoDbHelper.insertGroup(this.group);
        TPAGroup tPAGroup = this.group;
        // getGroupName is read when the body runs, so the record carries the group's name at that
        // moment.
        LannoVoDbHelper.insertGroupModified(new GroupModified(tPAGroup.zuid, "add", System.currentTimeMillis(), 0L, tPAGroup.getGroupName(), 24));
        return Unit.INSTANCE;
    }
}
