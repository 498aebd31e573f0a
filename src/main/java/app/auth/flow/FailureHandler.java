/*
 * Coroutine body that reports a failure message to a ResponseCallback. The message comes from the
 * "failed" entry of the params map, or from a string resource of the activity when that entry is
 * empty. invoke creates a copy bound to the continuation and runs invokeSuspend once, and nothing
 * suspends.
 */
package app.auth.flow;

import app.callbacks2.ResponseCallback;

import android.app.Activity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResponseCallback callback;
    public final HashMap params;
    public final Activity context;

    public FailureHandler(ResponseCallback responseCallback, HashMap hashMap, Activity activity, Continuation continuation) {
        super(2, continuation);
        this.callback = responseCallback;
        this.params = hashMap;
        this.context = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FailureHandler(this.callback, this.params, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FailureHandler handler = (FailureHandler) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        HashMap hashMap = this.params;
        Object obj2 = hashMap.get("failed");
        // A missing "failed" key throws NullPointerException here, before any callback runs,
        // instead of falling back.
        Intrinsics.checkNotNull(obj2);
        // Falls back only when the entry is empty: "" gives the resource string, while "timeout"
        // is passed through unchanged. The value must be a String, or the casts throw.
        if (((CharSequence) obj2).length() <= 0 || (str = (String) hashMap.get("failed")) == null) {
            str = this.context.getString(2131951797);
        }
        this.callback.onFailure(str);
        return Unit.INSTANCE;
    }
}
