/*
 * Stores a group and then writes an "add" change record for it, using the name passed in by the
 * caller rather than the group's own name. invoke builds a fresh instance through create and runs
 * invokeSuspend once with Unit. The body has no suspension points, so both database writes run in
 * order on the dispatcher that launches it.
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

public final class AddNamedSecretCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TPAGroup group;
    public final String name;

    public AddNamedSecretCoroutine(TPAGroup tPAGroup, String str, Continuation continuation) {
        super(2, continuation);
        this.group = tPAGroup;
        this.name = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddNamedSecretCoroutine(this.group, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddNamedSecretCoroutine addNamedSecretCoroutine = (AddNamedSecretCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        addNamedSecretCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure, so nothing is written to the database in that
        // case.
        ResultKt.throwOnFailure(obj);
        LannoVoDbHelper.insertGroup(this.group);
        TPAGroup tPAGroup = this.group;
        // The change record is written after the group row and is keyed by the same zuid. Its
        // timestamp is the time this body runs, not the time the coroutine was built.
        LannoVoDbHelper.insertGroupModified(new GroupModified(tPAGroup.zuid, "add", System.currentTimeMillis(), 0L, this.name, 24));
        return Unit.INSTANCE;
    }
}
