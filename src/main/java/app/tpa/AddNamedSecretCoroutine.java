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
 * Same as adding a group, but the queued "add" record uses a supplied name instead of the group's
 * stored name.
 */
public final class AddNamedSecretCoroutine extends SuspendTask implements TwoArgFunction {
    public final TPAGroup group;
    public final String name;

    public AddNamedSecretCoroutine(TPAGroup tPAGroup, String str, ContinuationHandle continuation) {
        super(2, continuation);
        this.group = tPAGroup;
        this.name = str;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new AddNamedSecretCoroutine(this.group, this.name, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AddNamedSecretCoroutine addNamedSecretCoroutine = (AddNamedSecretCoroutine) create(obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        addNamedSecretCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // The group row is inserted before its change record, so the record always refers to a
        // stored group.
        LannoVoDbHelper.insertGroup(this.group);
        TPAGroup tPAGroup = this.group;
        LannoVoDbHelper.insertGroupModified(new GroupModified(tPAGroup.zuid, "add", System.currentTimeMillis(), 0L, this.name, 24));
        return UnitValue.INSTANCE;
    }
}
