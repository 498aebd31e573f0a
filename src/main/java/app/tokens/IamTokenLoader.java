package app.tokens;

import android.content.Context;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that fetches the sign-in SDK's token for a user (the stored one while it is
 * valid, else a fresh one from the user's accounts server) and returns the IAMToken. The fetch
 * blocks, so callers run it with runBlocking off the main thread's work or accept the wait.
 */
public final class IamTokenLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final UserData userData;

    public IamTokenLoader(Context context, UserData userData, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.userData = userData;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IamTokenLoader(this.context, this.userData, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((IamTokenLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return IAMOAuth2SDK.a.a(this.context).getTokenForUser(this.userData);
    }
}
