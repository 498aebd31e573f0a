/*
 * Saves a new order of secrets after a reorder by walking a list of per-group start positions
 * alongside the view model's groups, with entry i applying to group i. For each entry that is not
 * the skip marker, it renumbers the secrets from that position to the end with rising
 * backUpCounter values. Each of those secrets is linked to the next secret's zuid, or "-1" for the
 * last, stamped with the group's zuid and saved. Secrets that are not flagged 1 may also get a
 * change record marking them as moved or edited.
 */
package app.tpa;

import account.TPAGroupWithSecrets;
import account.TPASecrets;
import app.model3.TpaModified;
import app.paywall.CollectionOverflowThrower;
import kotlin.ResultKt;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import listutil.ListLookup;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReorderAffectedGroups extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TpaFragment fragment;
    /**
     * One Integer per group, by position. 1000 skips the group, 0 starts at the first secret with
     * counter 100, and n > 0 starts at secret n-1, keeping that secret's existing counter.
     */
    public final ArrayList affectedGroups;

    public ReorderAffectedGroups(TpaFragment tpaFragment, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.fragment = tpaFragment;
        this.affectedGroups = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReorderAffectedGroups(this.fragment, this.affectedGroups, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReorderAffectedGroups reorderAffectedGroups = (ReorderAffectedGroups) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reorderAffectedGroups.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        GroupViewModel authenticatorFragmentViewModel = this.fragment.authenticatorFragmentViewModel;
        if (authenticatorFragmentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragmentViewModel");
            throw null;
        }
        ArrayList arrayList = this.affectedGroups;
        int groupIndex = 0;
        for (Object obj2 : arrayList) {
            int nextGroupIndex = groupIndex + 1;
            // Stops the loop if the index has wrapped past Integer.MAX_VALUE.
            if (groupIndex < 0) {
                CollectionOverflowThrower.throwIndexOverflow();
                throw null;
            }
            int intValue = ((Number) obj2).intValue();
            // 1000 marks a group that is skipped
            if (intValue != 1000) {
                ArrayList list = authenticatorFragmentViewModel.groups;
                List list2 = ((TPAGroupWithSecrets) list.get(groupIndex)).secrets;
                String str = ((TPAGroupWithSecrets) list.get(groupIndex)).group.zuid;
                // Starting counter for the renumbering. For example, n = 3 where the secret at
                // index 2 has counter 7 gives counters 7, 8, 9 and so on from index 2.
                int backUpCounter = intValue != 0 ? ((TPASecrets) list2.get(intValue - 1)).backUpCounter : 100;
                for (int secretIndex = intValue > 0 ? intValue - 1 : 0; secretIndex < list2.size(); ) {
                    int nextIndex = secretIndex + 1;
                    // getOrNull yields null past the end of the list, which is how the last secret
                    // ends up linked to "-1".
                    TPASecrets next = (TPASecrets) ListLookup.getOrNull(nextIndex, list2);
                    TPASecrets tPASecrets = (TPASecrets) list2.get(secretIndex);
                    tPASecrets.backUpCounter = backUpCounter;
                    String zuid = next != null ? next.getZuid() : null;
                    if (zuid == null) {
                        zuid = "-1";
                    }
                    // A secret flagged 1 skips change tracking and only gets the ordering fields
                    // updated below.
                    if (tPASecrets.cloudSync != 1) {
                        TpaModified findAppByAppId = LannoVoDbHelper.findAppByAppId(tPASecrets.getZuid());
                        if (findAppByAppId == null) {
                            // If no change record exists, a new "edit" record for this secret in
                            // this group is built. It is written only if one of the branches below
                            // runs.
                            findAppByAppId = new TpaModified(tPASecrets.getZuid(), "edit", str, 0L, 0L, 0L, 0L, 0L, 0L, null, 4088);
                        }
                        // A secret already flagged 2, or one now sitting in a different group, is
                        // recorded as a move and flagged 2.
                        if (tPASecrets.cloudSync == 2 || !Intrinsics.areEqual(tPASecrets.groupZuid, str)) {
                            findAppByAppId.groupZuid = str;
                            findAppByAppId.updateSync("move");
                            findAppByAppId.nextIdTime = System.currentTimeMillis();
                            tPASecrets.cloudSync = 2;
                            LannoVoDbHelper.updateTpaModified(findAppByAppId);
                        } else if (!Intrinsics.areEqual(tPASecrets.getNextId(), zuid) || tPASecrets.cloudSync == 5) {
                            // Reached only for a secret in the same group whose next link changed
                            // or that is flagged 5. Flags above 3 are lowered to 3.
                            findAppByAppId.nextIdTime = System.currentTimeMillis();
                            findAppByAppId.updateSync("edit");
                            if (tPASecrets.cloudSync > 3) {
                                tPASecrets.cloudSync = 3;
                            }
                            LannoVoDbHelper.updateTpaModified(findAppByAppId);
                        }
                        // If the record's sync value is "add" after the steps above, the secret is
                        // set back to flag 1.
                        if (Intrinsics.areEqual(findAppByAppId.sync, "add")) {
                            tPASecrets.cloudSync = 1;
                        }
                    }
                    // Every secret in range gets its link, group and counter updated and saved,
                    // whether it was tracked or not.
                    tPASecrets.setNextId(zuid);
                    tPASecrets.setGroupZuid(str);
                    backUpCounter++;
                    LannoVoDbHelper.saveSecret(tPASecrets);
                    secretIndex = nextIndex;
                }
            }
            groupIndex = nextGroupIndex;
        }
        return Unit.INSTANCE;
    }
}
