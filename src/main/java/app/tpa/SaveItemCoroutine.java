package app.tpa;

import account.TPASecrets;
import app.paywall.ResultChecks;
import app.paywall.SecretMapper;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import continuation.ContinuationHandle;
import coroutines.SuspendTask;
import functions.TwoArgFunction;
import result.UnitValue;

/**
 * Coroutine body that updates an existing secret and its watch copy.
 */
public final class SaveItemCoroutine extends SuspendTask implements TwoArgFunction {
    public final TPASecrets secret;

    public SaveItemCoroutine(TPASecrets tPASecrets, ContinuationHandle continuation) {
        super(2, continuation);
        this.secret = tPASecrets;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new SaveItemCoroutine(this.secret, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveItemCoroutine saveItemCoroutine = (SaveItemCoroutine) create(obj, (ContinuationHandle) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        saveItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        TPASecrets tPASecrets = this.secret;
        // The database row is updated before the watch record, so the watch copy follows the saved
        // secret.
        LannoVoDbHelper.updateSecret(tPASecrets);
        TPASecrets tPASecrets2 = this.secret;
        // The watch record is written whether or not watch sync is on, unlike when a secret is
        // first saved.
        LannoVoDbHelper.updateWatchRecord(SecretMapper.toRecord(tPASecrets2, 1));
        return UnitValue.INSTANCE;
    }
}
