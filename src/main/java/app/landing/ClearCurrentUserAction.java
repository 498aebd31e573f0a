/*
 * Coroutine body that reads the stored current-user zuid from app shared preferences and passes it
 * to the database helper's migrateUserData. create builds a fresh instance for a completion,
 * invoke creates one and runs it with Unit, and invokeSuspend does the work without suspending.
 */
package app.landing;

import kotlin.ResultKt;

import android.content.Context;

import com.zoho.accounts.lannovo.LannoVoApplication;
import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCurrentUserAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public ClearCurrentUserAction(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation completion) {
        return new ClearCurrentUserAction(2, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the new instance keeps just the continuation.
        ClearCurrentUserAction action = (ClearCurrentUserAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result, so a failed resume never reaches the
        // database call.
        ResultKt.throwOnFailure(obj);
        LannoVoDbHelper lannoVoDbHelper = LannoVoDbHelper.INSTANCE;
        Context applicationContext = LannoVoApplication.appContext;
        String string = LannoVoApplication.appContext.getSharedPreferences("com.zoho.myzoho.prefs", 0).getString("current_user_zuid", "");
        // A missing key yields the empty default and the null check covers a null stored value, so
        // migrateUserData always receives a non-null string.
        LannoVoDbHelper.migrateUserData(string != null ? string : "");
        return Unit.INSTANCE;
    }
}
