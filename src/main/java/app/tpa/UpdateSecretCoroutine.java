package app.tpa;

import account.TPAGroup;
import account.TPAGroupWithSecrets;
import app.paywall.ResultChecks;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import continuation.ContinuationHandle;
import coroutines.SuspendTask;
import functions.TwoArgFunction;
import listutil.ListLookup;
import result.UnitValue;

/**
 * Coroutine body that moves a secret into either the first listed group or a group looked up by
 * id.
 */
public final class UpdateSecretCoroutine extends SuspendTask implements TwoArgFunction {
    public final String secretZuid;
    public final boolean useFirstGroup;
    public final GroupViewModel viewModel;
    public final String groupZuid;

    public UpdateSecretCoroutine(boolean z2, GroupViewModel groupViewModel, String str, String str2, ContinuationHandle continuation) {
        super(2, continuation);
        this.secretZuid = str;
        this.useFirstGroup = z2;
        this.viewModel = groupViewModel;
        this.groupZuid = str2;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new UpdateSecretCoroutine(this.useFirstGroup, this.viewModel, this.secretZuid, this.groupZuid, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateSecretCoroutine updateSecretCoroutine = (UpdateSecretCoroutine) create(obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        updateSecretCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        // "-1" is the fallback group id when no group or id is found.
        String str = "-1";
        if (this.useFirstGroup) {
            TPAGroupWithSecrets firstGroup = (TPAGroupWithSecrets) ListLookup.getOrNull(0, this.viewModel.groups);
            TPAGroup group = firstGroup != null ? firstGroup.group : null;
            if (group != null) {
                String zuid = group.zuid;
                if (zuid != null) {
                    str = zuid;
                }
            }
            // The secret goes to the group's last slot, pageSize - 1. Without a group it gets
            // position 100, matching the reorder start value.
            LannoVoDbHelper.moveSecretToGroup(this.secretZuid, group != null ? group.pageSize - 1 : 100, str);
        } else {
            // Looked up in the database, not in the in-memory list. A missing group falls back the
            // same way as above.
            TPAGroup targetGroup = LannoVoDbHelper.findGroupById(this.groupZuid);
            if (targetGroup != null) {
                String zuid2 = targetGroup.zuid;
                if (zuid2 != null) {
                    str = zuid2;
                }
            }
            LannoVoDbHelper.moveSecretToGroup(this.secretZuid, targetGroup != null ? targetGroup.pageSize - 1 : 100, str);
        }
        return UnitValue.INSTANCE;
    }
}
