/*
 * Hands the token's header map straight to a MapResultListener. It does the same delivery as
 * LogTokenMapCoroutine but writes nothing to the feedback log. create copies the listener and
 * token into a new instance, and invoke runs invokeSuspend once to completion.
 */
package app.auth.flow;


import app.callbacks2.MapResultListener;

import com.zoho.accounts.zohoaccounts.IAMToken;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SaveTokenMapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? extends Object>, Object> {

    public final /* synthetic */ MapResultListener store;
    public final /* synthetic */ IAMToken token;

    public SaveTokenMapCoroutine(MapResultListener store, IAMToken token, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.token = token;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SaveTokenMapCoroutine(store, token, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? extends Object> continuation) {
        return ((SaveTokenMapCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure; otherwise it is Unit and ignored.
        ResultKt.throwOnFailure(obj);
        SaveTokenMapCoroutine saveTokenMapCoroutine = this;
        IAMToken token = saveTokenMapCoroutine.token;
        // Throws NullPointerException on a missing token, so onResultMap only ever receives the
        // header of a real token.
        Intrinsics.checkNotNull(token);
        saveTokenMapCoroutine.store.onResultMap(token.getHeader());
        return Unit.INSTANCE;
    }
}
