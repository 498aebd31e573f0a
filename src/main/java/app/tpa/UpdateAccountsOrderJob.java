/*
 * Rewrites the next-id links that hold the order of accounts within each group and saves only the
 * links that changed. It reads the groups from TpaFragment's view model, skips the first group,
 * and walks each remaining group's secrets backward so each secret can point at the one after it.
 * A changed secret whose cloudSync is not 1 is saved together with its app row, which is stamped
 * with the time of the change. The body never suspends, so one run does all the work.
 */
package app.tpa;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import account.TPAGroupWithSecrets;
import account.TPASecrets;
import app.model3.TpaModified;
import kotlin.ResultKt;
import collections.ReversedListView;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import iterators.ReversedIterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateAccountsOrderJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TpaFragment this$0;

    public UpdateAccountsOrderJob(TpaFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateAccountsOrderJob job = new UpdateAccountsOrderJob(this.this$0, continuation);
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateAccountsOrderJob job = (UpdateAccountsOrderJob) create(obj, (Continuation) obj2);
        job.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Throws if the view model is read before TpaFragment has set it.
        GroupViewModel authenticatorViewModel = this.this$0.authenticatorFragmentViewModel;
        if (authenticatorViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("authenticatorFragmentViewModel");
            throw null;
        }
        ArrayList groups = authenticatorViewModel.groups;
        // Index 0 is left out. The list must hold at least one group, because subList(1, 0) on an
        // empty list throws.
        for (TPAGroupWithSecrets groupWithSecrets : (List<TPAGroupWithSecrets>) groups.subList(1, groups.size())) {
            List secrets = groupWithSecrets.secrets;
            Iterator iterator = new ReversedListView(secrets).iterator();
            // The last secret gets -1 as its next id. For example, secrets A, B, C end as A to B,
            // B to C and C to -1, where each link holds the target's app id.
            String next = "-1";
            // Walks the group's secrets from the last one to the first.
            while (true) {
                ListIterator listIterator = (ListIterator) ((ReversedIterator) iterator).listIterator;
                if (!listIterator.hasPrevious()) {
                    break;
                }
                TPASecrets secret = (TPASecrets) listIterator.previous();
                // Links that already match are skipped, so a second run over the same order writes
                // nothing.
                if (!Intrinsics.areEqual(secret.getNextId(), next)) {
                    secret.setNextId(next);
                    // Secrets with cloudSync 1 keep the new link only in memory and are not saved.
                    if (secret.cloudSync != 1) {
                        LannoVoDbHelper dbHelper = LannoVoDbHelper.INSTANCE;
                        TpaModified tpaApp = LannoVoDbHelper.findAppByAppId(secret.getAppId());
                        // When no stored app row exists, a new one is built for this app id in the
                        // current group, so the save below always has a row to write.
                        if (tpaApp == null) {
                            tpaApp = new TpaModified(secret.getAppId(), "", groupWithSecrets.group.groupId, 0L, 0L, 0L, 0L, 0L, 0L, null, 4088);
                        }
                        // Values above 3 are lowered to 3 and the app row is marked for an edit
                        // sync; values of 3 or less, other than 1, are saved unchanged.
                        if (secret.cloudSync > 3) {
                            secret.cloudSync = 3;
                            tpaApp.sync = "edit";
                        }
                        LannoVoDbHelper.saveTpaSecret(secret);
                        // Stamped after the secret is saved and just before the app row is
                        // written, so each saved link has a fresh nextIdTime on its app row.
                        tpaApp.nextIdTime = System.currentTimeMillis();
                        LannoVoDbHelper.saveTpaApp(tpaApp);
                    }
                }
                // next moves on at every secret, relinked or not, so the one before links to it.
                next = secret.getAppId();
            }
        }
        return Unit.INSTANCE;
    }
}
