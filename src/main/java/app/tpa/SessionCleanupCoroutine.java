/*
 * Coroutine body that reads the current user id from shared preferences, falling back to an empty
 * string, and passes it to LannoVoDbHelper.migrateUserData. It has no fields, so create only
 * builds a new instance for the continuation.
 */
package app.tpa;

import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SessionCleanupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionCleanupCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SessionCleanupCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; the migration call runs without suspending, so the body
        // returns Unit directly.
        ResultKt.throwOnFailure(result);
        LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
        Context context = LannoVoApplication.appContext;
        String currentZuid = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        if (currentZuid == null) {
            currentZuid = "";
        }
        LannoVoDbHelper.migrateUserData(currentZuid);
        return Unit.INSTANCE;
    }

    /**
     * create passes an arity of 2, matching the scope and continuation arguments of invoke.
     */
    public SessionCleanupCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
