/*
 * Writes an edited secret back to two stores: first its own row through updateSecret, then a watch
 * model built from it through replaceAuthRecord. invoke builds a fresh instance and runs the body
 * once with Unit. The body has no suspension points, so both writes run back to back.
 */
package app.tpa;

import com.zoho.accounts.lannovo.v2.model.response.TPASecrets;
import kotlin.ResultKt;
import com.zoho.accounts.lannovo.v2.model.response.AuthenticatorResponseKt;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SaveItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TPASecrets secret;

    public SaveItemCoroutine(TPASecrets tPASecrets, Continuation continuation) {
        super(2, continuation);
        this.secret = tPASecrets;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveItemCoroutine(this.secret, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveItemCoroutine saveItemCoroutine = (SaveItemCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveItemCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        TPASecrets tPASecrets = this.secret;
        LannoVoDbHelper.updateSecret(tPASecrets);
        TPASecrets tPASecrets2 = this.secret;
        // The watch model is built from the same object after the row update, so both stores
        // receive the same field values.
        LannoVoDbHelper.replaceAuthRecord(AuthenticatorResponseKt.asWatchModel(tPASecrets2, 1));
        return Unit.INSTANCE;
    }
}
