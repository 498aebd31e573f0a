/*
 * Coroutine body that reads the current user's stored ZUID from the app's shared preferences and
 * passes it to LannoVoDbHelper.migrateUserData. create builds a fresh instance for each launch,
 * invoke creates one and runs invokeSuspend on it directly, and invokeSuspend does all the work
 * and returns Unit.
 */
package app.guestuser;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import com.zoho.accounts.lannovo.v2.database.LannoVoDbHelper;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.zoho.accounts.lannovo.LannoVoApplication;

public final class CurrentUserZuidLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public CurrentUserZuidLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The arity 2 matches the Function2 shape; the scope argument is not used by the new
        // instance.
        return new CurrentUserZuidLoader(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CurrentUserZuidLoader loader = (CurrentUserZuidLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value holds a failure, so no read or migration happens on a
        // failed resume.
        ResultKt.throwOnFailure(obj);

        String key = "com.zoho.myzoho.prefs";
        String keyPart2 = "current_user_zuid";
        String defaultValue = "";

        // reads the stored ZUID of the current user from the shared preferences
        String currentUserZuid = LannoVoApplication.appContext.getSharedPreferences(key, 0).getString(keyPart2, defaultValue);
        // A null result falls back to an empty string, so migrateUserData receives a non-null
        // argument.
        String zuid = (currentUserZuid != null ? currentUserZuid : "");
        LannoVoDbHelper.migrateUserData(zuid);
        return Unit.INSTANCE;
    }
}
