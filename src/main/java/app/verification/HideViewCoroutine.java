/*
 * Hides the activity's hide_layout view as a Kotlin coroutine body. invoke builds a fresh instance
 * through create and runs invokeSuspend at once. That body never suspends, so it finishes in a
 * single step and returns Unit.
 */
package app.verification;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import android.view.View;

import com.zoho.accounts.lannovo.R;
import com.zoho.accounts.lannovo.v2.ui.common.PushVerifyActivity;

import app.secretview.SecretViewKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class HideViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PushVerifyActivity activity;

    public HideViewCoroutine(PushVerifyActivity pushVerifyActivity, Continuation continuation) {
        // Arity 2 matches the Function2 signature of scope and continuation.
        super(2, continuation);
        activity = pushVerifyActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets its own instance and continuation while sharing the same activity.
        return new HideViewCoroutine(activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        HideViewCoroutine hideViewCoroutine = (HideViewCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        hideViewCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the resumed value is a failed Result.
        ResultKt.throwOnFailure(obj);
        View viewFindViewById = activity.findViewById(R.id.hide_layout);
        // Throws if the current layout has no view with id hide_layout.
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        SecretViewKt.setVisible(viewFindViewById, Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
