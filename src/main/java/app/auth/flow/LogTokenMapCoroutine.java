/*
 * Logs that the token passed validation, then delivers the token's request header map to a
 * MapResultListener, as a coroutine body. create rebuilds the lambda with the same listener and
 * token, and invoke runs invokeSuspend once. There is no suspension point, so logging and delivery
 * happen together in a single step.
 */
package app.auth.flow;


import app.callbacks2.MapResultListener;

import com.zoho.accounts.zohoaccounts.IAMToken;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LogTokenMapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? extends Object>, Object> {

    public final /* synthetic */ MapResultListener store;
    public final /* synthetic */ IAMToken token;

    public LogTokenMapCoroutine(MapResultListener store, IAMToken token, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LogTokenMapCoroutine(store, token, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? extends Object> continuation) {
        return ((LogTokenMapCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure resumed into the coroutine; a normal start passes Unit.
        ResultKt.throwOnFailure(obj);
        LogTokenMapCoroutine logTokenMapCoroutine = this;
        AppShortcuts.appendFeedbackLog("NetworkUtil => getHeaderParam => else => if => isValidToken => tyr");
        IAMToken token = logTokenMapCoroutine.token;
        // A null token throws here, before the header map is read, so onResultMap is never reached
        // without a token.
        Intrinsics.checkNotNull(token);
        HashMap map = token.getHeader();
        logTokenMapCoroutine.store.onResultMap(map);
        return Unit.INSTANCE;
    }
}
