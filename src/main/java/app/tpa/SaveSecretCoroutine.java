/*
 * Stores a newly added secret and queues it for sync. It saves the secret row, then writes an
 * "add" change record that ties the secret to the given group and carries its metadata. If watch
 * sync is on for the application, it also inserts a watch record. invoke builds a fresh instance
 * and runs the body once with Unit, and no step suspends.
 */
package app.tpa;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import app.auth.flow.AccountSessionHelper;
import app.model3.TpaModified;
import kotlin.ResultKt;
import app.paywall.SecretMapper;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SaveSecretCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TPASecrets secret;
    public final String groupZuid;
    /**
     * Used only for its application, to check whether watch sync is on.
     */
    public final GroupViewModel viewModel;

    public SaveSecretCoroutine(TPASecrets tPASecrets, String str, GroupViewModel groupViewModel, Continuation continuation) {
        super(2, continuation);
        this.secret = tPASecrets;
        this.groupZuid = str;
        this.viewModel = groupViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveSecretCoroutine(this.secret, this.groupZuid, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSecretCoroutine saveSecretCoroutine = (SaveSecretCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveSecretCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TPASecrets tPASecrets = this.secret;
        LannoVoDbHelper.saveSecret(tPASecrets);
        TPASecrets tPASecrets2 = this.secret;
        String str = this.groupZuid;
        // The group comes from the constructor argument, not from the secret's own fields, so the
        // caller decides which group the add is recorded under.
        LannoVoDbHelper.updateTpaModified(new TpaModified(tPASecrets2.getZuid(), "add", str, System.currentTimeMillis(), 0L, 0L, 0L, 0L, 0L, tPASecrets2.metadata, 3568));
        if (AccountSessionHelper.isWatchSyncOn(this.viewModel.application)) {
            TPASecrets tPASecrets3 = this.secret;
            LannoVoDbHelper.insertWatchRecord(SecretMapper.toRecord(tPASecrets3, 1));
        }
        return Unit.INSTANCE;
    }
}
