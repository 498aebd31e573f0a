/*
 * Coroutine body that shows a message using the passphrase dialog's context and then closes the
 * dialog with true. It has no suspension points, so invokeSuspend runs to completion in one call
 * and returns Unit.
 */
package app.phone;


import kotlinx.coroutines.CoroutineScope;


import app.notification.ViewUtilsKt;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class PassphraseSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PassphraseDialogFragment fragment;
    public final String passphrase;

    public PassphraseSetupCoroutine(PassphraseDialogFragment passphraseDialogFragment, String str, Continuation continuation) {
        super(2, continuation);
        this.fragment = passphraseDialogFragment;
        this.passphrase = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create makes a new instance bound to the given continuation, carrying the same fragment
        // and text, because the coroutine machinery needs a fresh object for each start.
        return new PassphraseSetupCoroutine(this.fragment, this.passphrase, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke uses the scope argument only for the cast, then builds a fresh instance and runs
        // its body directly.
        PassphraseSetupCoroutine passphraseSetupCoroutine = (PassphraseSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        passphraseSetupCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // ResultKt.throwOnFailure gets the resumed value first, before any of the body runs.
        ResultKt.throwOnFailure(obj);
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String str = this.passphrase;
        // A null text falls back to a string resource, so the message passed to showMessage is not
        // null.
        if (str == null) {
            str = this.fragment.getString(2131951910);
            Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
        }
        ViewUtilsKt.showMessage(requireContext, str);
        // The dialog closes only after the message is shown, so the context is read while the
        // fragment is still attached; requireContext throws if it is not attached.
        this.fragment.closeDialog(true);
        return Unit.INSTANCE;
    }
}
