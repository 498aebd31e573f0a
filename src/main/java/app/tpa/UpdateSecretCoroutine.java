/*
 * Moves one secret into a group in the database. When useFirstGroup is set, the target is the
 * first group in the view model's list; otherwise the target is looked up by groupZuid. Either way
 * the secret goes to position pageSize - 1 of the target, so a pageSize of 5 gives position 4.
 * When no group or zuid is found, the position is 100 and the group zuid passed on is "-1".
 */
package app.tpa;

import account.TPAGroup;
import account.TPAGroupWithSecrets;
import kotlin.ResultKt;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import listutil.ListLookup;
import kotlin.Unit;

public final class UpdateSecretCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String secretZuid;
    public final boolean useFirstGroup;
    public final GroupViewModel viewModel;
    public final String groupZuid;

    /**
     * The parameter order differs from the field order: the flag and view model come first, then
     * the secret zuid, then the group zuid. create passes them in that same order.
     */
    public UpdateSecretCoroutine(boolean z2, GroupViewModel groupViewModel, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.secretZuid = str;
        this.useFirstGroup = z2;
        this.viewModel = groupViewModel;
        this.groupZuid = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateSecretCoroutine(this.useFirstGroup, this.viewModel, this.secretZuid, this.groupZuid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateSecretCoroutine updateSecretCoroutine = (UpdateSecretCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateSecretCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String str = "-1";
        if (this.useFirstGroup) {
            // getOrNull returns null for an empty list, so having no groups gives position 100 and
            // group "-1".
            TPAGroupWithSecrets firstGroup = (TPAGroupWithSecrets) ListLookup.getOrNull(0, this.viewModel.groups);
            TPAGroup group = firstGroup != null ? firstGroup.group : null;
            if (group != null) {
                String zuid = group.zuid;
                if (zuid != null) {
                    str = zuid;
                }
            }
            LannoVoDbHelper.moveSecretToGroup(this.secretZuid, group != null ? group.pageSize - 1 : 100, str);
        } else {
            // A group id with no match gives the same fallback of position 100 and zuid "-1".
            TPAGroup targetGroup = LannoVoDbHelper.findGroupById(this.groupZuid);
            if (targetGroup != null) {
                String zuid2 = targetGroup.zuid;
                if (zuid2 != null) {
                    str = zuid2;
                }
            }
            LannoVoDbHelper.moveSecretToGroup(this.secretZuid, targetGroup != null ? targetGroup.pageSize - 1 : 100, str);
        }
        return Unit.INSTANCE;
    }
}
