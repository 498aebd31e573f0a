/*
 * Coroutine body that ends a transfer on the picker screen. It shows a toast built from a string
 * resource formatted with the account name, then pops the parent fragment manager's back stack to
 * the entry named transferPage. It never returns the suspended marker, so one run does all the
 * work.
 */
package app.tpa;

import app.notification.ViewUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FinishTransferCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupMemberPickerFragment $fragment;
    public final String $accountName;

    public FinishTransferCoroutine(GroupMemberPickerFragment fragment, String accountName, Continuation continuation) {
        super(2, continuation);
        this.$fragment = fragment;
        this.$accountName = accountName;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FinishTransferCoroutine coroutine = new FinishTransferCoroutine(this.$fragment, this.$accountName, continuation);
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create builds a fresh copy bound to the given continuation; the copy's body runs at once
        // and Unit is returned instead of its result.
        FinishTransferCoroutine coroutine = (FinishTransferCoroutine) create(obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object[] formatArgs = new Object[]{this.$accountName};
        // The account name is the only format argument supplied to the resource string.
        String string = this.$fragment.getString(2131951703, formatArgs);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        ViewUtilsKt.showToast(this.$fragment, string);
        // Runs after the toast, whose text was resolved from the fragment's resources; the back
        // stack is popped by name with flag 1 as passed.
        this.$fragment.getParentFragmentManager().popBackStack("transferPage", 1);
        return Unit.INSTANCE;
    }
}
