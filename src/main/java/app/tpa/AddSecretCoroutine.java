package app.tpa;

import account.TPAGroup;
import app.model3.GroupModified;
import app.paywall.ResultChecks;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import continuation.ContinuationHandle;
import coroutines.SuspendTask;
import functions.TwoArgFunction;
import result.UnitValue;

/**
 * Coroutine body that stores a new group and queues an "add" record under the group's own name.
 */
public final class AddSecretCoroutine extends SuspendTask implements TwoArgFunction {
    public final TPAGroup group;

    public AddSecretCoroutine(TPAGroup tPAGroup, ContinuationHandle continuation) {
        super(2, continuation);
        this.group = tPAGroup;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new AddSecretCoroutine(this.group, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddSecretCoroutine addSecretCoroutine = (AddSecretCoroutine) create(obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        addSecretCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        LannoVoDbHelper.insertGroup(this.group);
        TPAGroup tPAGroup = this.group;
        // The record carries the current time so the pending add can be ordered for sync. 24 is a
        // default mask for the omitted arguments.
        LannoVoDbHelper.insertGroupModified(new GroupModified(tPAGroup.zuid, "add", System.currentTimeMillis(), 0L, tPAGroup.getGroupName(), 24));
        return UnitValue.INSTANCE;
    }
}
